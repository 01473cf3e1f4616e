/*
 * Holds only the path; the file's bytes are read when the request is executed, not when this
 * object is created.
 */
package com.elnenia.base.http.multipart;

/**
 * 要上传的本地文件，UPLOAD时由HttpDownloader转为FilePart
 */
public final class UploadFile {
	private final String path;

	public UploadFile(String path) {
		this.path = path;
	}

	public final String getPath() {
		return path;
	}
}
