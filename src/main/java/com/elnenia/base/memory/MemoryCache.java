package com.elnenia.base.memory;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Decoded bitmaps in memory, keyed by url or cache path. Removing or clearing an entry does not
 * recycle its bitmap, since a view may still show it.
 */
public final class MemoryCache {

	private final HashMap<String, Bitmap> bitmaps = new HashMap<String, Bitmap>();

	public synchronized Bitmap get(String key) {
		return bitmaps.get(key);
	}

	public synchronized void put(String key, Bitmap bitmap) {
		bitmaps.put(key, bitmap);
	}

	public synchronized void remove(String key) {
		bitmaps.remove(key);
	}

	/**
	 * A copy of the keys, so the caller may remove entries while walking it.
	 */
	public synchronized ArrayList<String> keys() {
		return new ArrayList<String>(bitmaps.keySet());
	}

	public synchronized void clear() {
		bitmaps.clear();
	}
}
