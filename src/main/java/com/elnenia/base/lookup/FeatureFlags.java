/*
 * Holds one mutable global switch that stays enabled unless code sets it to false.
 */
package com.elnenia.base.lookup;

public final class FeatureFlags {

    /** 开关（默认启用） */
    public static boolean enabled = true;
}
