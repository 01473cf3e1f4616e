package com.elnenia.base.cache;

import com.elnenia.app.ZhimaApplication;
import com.elnenia.data.cache.AppConfig;

import java.util.TreeMap;

public final class UrlMapper {
   private static UrlMapper instance = null;
   private String baseUrl = "";
   private TreeMap<String, String> replacements = new TreeMap<>();

   public static UrlMapper getInstance() {
      if(instance == null) {
         instance = new UrlMapper();
      }

      return instance;
   }

   private UrlMapper() {
   }

   private boolean hasNoReplacements() {
      return this.replacements == null || this.replacements.isEmpty();
   }

   public final void addReplacement(String prefix, String replacement) {
      this.replacements.put(prefix, replacement);
   }

   // Replaces the first matching prefix and clears the {width} placeholder
   public final String mapUrl(String url) {
      // The loop reads the map after this call, so replacements added during it already apply to
      // this URL.
      if(hasNoReplacements()) {
         AppConfig.getInstance(ZhimaApplication.getContext()).loadResourcePaths();
      }

      for(String prefix : this.replacements.keySet()) {
         if(url.startsWith(prefix)) {
            // Only the leading prefix is swapped; later occurrences stay as they are. A URL
            // matching no prefix is returned with {width} untouched.
            url = (this.replacements.get(prefix) + url.substring(prefix.length())).replace("{width}", "");
            break;
         }
      }

      return url;
   }

   // Replaces the first matching prefix and fills the {width} placeholder
   public final String mapUrlWithWidth(String url, String width) {
      if(hasNoReplacements()) {
         AppConfig.getInstance(ZhimaApplication.getContext()).loadResourcePaths();
      }

      for(String prefix : this.replacements.keySet()) {
         if(url.startsWith(prefix)) {
            url = (this.replacements.get(prefix) + url.substring(prefix.length())).replace("{width}", width);
            break;
         }
      }

      return url;
   }
}
