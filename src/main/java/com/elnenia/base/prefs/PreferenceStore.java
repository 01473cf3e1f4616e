/*
 * Reads and writes settings in the single private SharedPreferences file named by PREFS_NAME,
 * fetching that object on every call. Typed getters return the given default when a key is
 * missing. Each put opens an editor and commits synchronously, blocking the calling thread until
 * the write finishes. The get and put overloads pick a typed method from the type of the default
 * or value.
 */
package com.elnenia.base.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 设置项的读写（同一个私有SharedPreferences文件），写入立即提交
 */
public final class PreferenceStore {

	/**
	 * Changing this name points every call at a different, empty file.
	 */
	private static final String PREFS_NAME = "zhima_prefs";

	private PreferenceStore() {
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public static String getString(Context context, String key, String def) {
		return prefs(context).getString(key, def);
	}

	public static void putString(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).commit();
	}

	public static int getInt(Context context, String key, int def) {
		// SharedPreferences throws ClassCastException if the key was stored with another type.
		return prefs(context).getInt(key, def);
	}

	public static long getLong(Context context, String key, long def) {
		return prefs(context).getLong(key, def);
	}

	public static void putLong(Context context, String key, long value) {
		prefs(context).edit().putLong(key, value).commit();
	}

	public static boolean getBoolean(Context context, String key, boolean def) {
		return prefs(context).getBoolean(key, def);
	}

	public static void putBoolean(Context context, String key, boolean value) {
		prefs(context).edit().putBoolean(key, value).commit();
	}

	public static String get(Context context, String key, String def) {
		return getString(context, key, def);
	}

	/**
	 * Overload choice follows the argument type: put(ctx, k, 5) stores an int, and a later
	 * get(ctx, k, 0L) picks the long reader and throws ClassCastException.
	 */
	public static int get(Context context, String key, int def) {
		return getInt(context, key, def);
	}

	public static long get(Context context, String key, long def) {
		return getLong(context, key, def);
	}

	public static boolean get(Context context, String key, boolean def) {
		return getBoolean(context, key, def);
	}

	public static void put(Context context, String key, String value) {
		putString(context, key, value);
	}

	/**
	 * Ints can be written only through this overload; there is no putInt.
	 */
	public static void put(Context context, String key, int value) {
		prefs(context).edit().putInt(key, value).commit();
	}

	public static void put(Context context, String key, long value) {
		putLong(context, key, value);
	}

	public static void put(Context context, String key, boolean value) {
		putBoolean(context, key, value);
	}
}
