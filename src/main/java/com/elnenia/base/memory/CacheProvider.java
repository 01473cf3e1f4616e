package com.elnenia.base.memory;

/**
 * Hands out the one MemoryCache the image loader shares across the process.
 */
public final class CacheProvider {

	private static MemoryCache memoryCache = null;

	private CacheProvider() {
	}

	public static synchronized MemoryCache getMemoryCache() {
		if (memoryCache == null) {
			memoryCache = new MemoryCache();
		}
		return memoryCache;
	}
}
