/*
 * Immutable percentage passed to HttpCallback; HttpDownloader sends values from 0 to 100.
 */
package com.elnenia.base.http;

/**
 * 传输进度，百分比（0-100）
 */
public final class HttpProgress {
	private final int progress;

	public HttpProgress(int progress) {
		this.progress = progress;
	}

	public final int getProgress() {
		return progress;
	}
}
