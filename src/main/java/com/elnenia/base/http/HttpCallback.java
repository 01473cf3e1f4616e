/*
 * Receives the percentages that HttpDownloader reports while writing a download.
 */
package com.elnenia.base.http;

/**
 * 传输进度回调，在工作线程中调用
 */
public interface HttpCallback {

	void onProgress(HttpProgress progress);
}
