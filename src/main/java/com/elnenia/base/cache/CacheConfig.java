/*
 * Two mutable static fields: a default URL string and a loaded flag.
 */
package com.elnenia.base.cache;

public final class CacheConfig {
    public static String defaultUrl = "";
    public static boolean loaded = false;
}
