package com.elnenia.base.file;

import java.io.File;

/**
 * File cache. 负责网络地址与本地缓存的映射
 */
public final class FileCache {
	
	/**
	 * Created on the first getInstance call, which also creates the cache folder.
	 */
	private static FileCache instance = null;
	
	private String cacheDir = null;

	public static FileCache getInstance() {
		if (instance == null) {
			instance = new FileCache();
		}
		return instance;
	}

	private FileCache() {
		cacheDir = FileUtils.getCacheDir();

		// The cache folder is made first. The .nomedia entry under it keeps the media scanner from
		// indexing cached files.
		FileUtils.createDir(cacheDir);
		
		// Creates a directory named .nomedia under the folder
		FileUtils.createDir(cacheDir + ".nomedia/");
	}
	
	private static String getFileName(String netPath) {
		return netPath.substring(netPath.lastIndexOf("/") + 1, netPath.length());
	}

	/**
	 * If the path exists locally, returns it; if the file is cached, returns the local path; otherwise null.
	 */
	public final String getCachedPath(String netPath) {
		if (!FileUtils.isSdCardMounted()) {
			return null;
		}
		if (FileUtils.fileExists(netPath)) {
			return netPath;
		}
		String fileName = getFileName(netPath);
		
		ensureCacheDir();
		String localPath = cacheDir + fileName;
		File tmpFile = new File(localPath);
		
		if (tmpFile.exists()) {
			// Touching the modified time marks the entry as recently used.
			tmpFile.setLastModified(System.currentTimeMillis());
			return localPath;	
		}
		return null;
	}	
	
	/**
	 * Save data to cache
	 */
	public final boolean saveToCache(String netPath, byte[] data) {
		// Nothing is written for null data or when external storage is not mounted.
		if (data == null || !FileUtils.isSdCardMounted()) {
			return false;
		}
		boolean ok = false;
		String fileName = getFileName(netPath);
		ensureCacheDir();
		String localPath = cacheDir + fileName;
		ok = FileUtils.writeFileBytes(localPath, data);
		return ok;
	}	

	private void ensureCacheDir() {
		if (!FileUtils.fileExists(cacheDir)) {
			FileUtils.createDir(cacheDir);
		}
	}
}
