package com.elnenia.base.http.multipart;

/**
 * 要上传的本地文件，UPLOAD时由HttpDownloader转为FilePart
 */
public final class FilePart2 {
	private final String path;

	public FilePart2(String path) {
		this.path = path;
	}

	public final String getPath() {
		return path;
	}
}
