/*
 * Maps album type names to PluginType values, and style names to style resource IDs. Both maps are
 * static and filled once when the class loads. Lookups never return null: an unknown album name
 * gives PluginType.unknown and an unknown style name gives -1.
 */
package com.elnenia.base.lookup;

import com.elnenia.R;
import com.elnenia.core.PluginType;

import java.util.HashMap;
import java.util.Map;

/**
 * 相册类型查找表 - 将相册类型名称映射为插件类型和样式资源
 */
public final class AlbumTypeLookup {

    private static final Map<String, PluginType> albumTypes = new HashMap<>();
    private static final Map<String, Integer> styleResIds = new HashMap<>();

    static {
        // Runs before any static method can be called, and nothing else in the class writes to the
        // maps afterwards.
        completeAlbumTypes();
        completeStyleRes();
    }

    private static void completeAlbumTypes() {
        albumTypes.put("space_topbar", PluginType.space_topbar);
        albumTypes.put("space_diary", PluginType.space_diary);
        albumTypes.put("self_recommended", PluginType.self_recommended);
        albumTypes.put("space_recommended", PluginType.space_recommended);
        albumTypes.put("app_navigate", PluginType.app_navigate);
        albumTypes.put("couples_album", PluginType.couples_album);
        albumTypes.put("couples_recommended", PluginType.couples_recommended);
        albumTypes.put("reputation_album", PluginType.reputation_album);
        albumTypes.put("zmcard_album", PluginType.zmcard_album);
        albumTypes.put("zmpet_album", PluginType.zmpet_album);
    }

    private static void completeStyleRes() {
        // Only these four styles are registered, so every other name gives -1 from getStyleRes.
        styleResIds.put("couples_style", R.style.couples_style);
        styleResIds.put("reputation_style", R.style.reputation_style);
        styleResIds.put("zmcard_style", R.style.zmcard_style);
        styleResIds.put("zmpet_style", R.style.zmpet_style);
    }

    /**
     * 根据相册类型名称获取插件类型
     *
     * @param name 相册类型名称
     * @return 插件类型，未找到返回unknown
     */
    public static PluginType getAlbumType(String name) {
        // Keys match exactly, including case, so "Space_Topbar" or a null name falls through to
        // unknown.
        if (albumTypes.containsKey(name)) {
            return albumTypes.get(name);
        }
        return PluginType.unknown;
    }

    /**
     * 根据样式名称获取样式资源ID
     *
     * @param name 样式名称
     * @return 样式资源ID，未找到返回-1
     */
    public static int getStyleRes(String name) {
        if (styleResIds.containsKey(name)) {
            return styleResIds.get(name);
        }
        // Callers must check for -1 before using the result as a style resource.
        return -1;
    }
}
