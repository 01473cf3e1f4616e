/*
 * Converts a JSON object into a map from string keys to long values, using a shared Gson instance
 * and the TagMapType token.
 */
package com.elnenia.data.model;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONObject;

public final class TagMap {
    private static Gson gson = null;
    private Map<String, Long> tags = null;

    static {
        if (null == gson) {
            gson = new Gson();
        }
    }

    public final Map<String,Long> getTags() {
        return tags;
    }

    public static TagMap fromJson(JSONObject json) {
        TagMap map = new TagMap();
        // A null input yields a TagMap whose getTags returns null, not an empty map.
        if (null != json) {
            Type type = (new TagMapType()).getType();
            map.tags = gson.fromJson(json.toString(), type);
        }
        return map;
    }
}
