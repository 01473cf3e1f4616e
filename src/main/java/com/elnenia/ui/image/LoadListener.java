/*
 * Receives download-only results: the cached file path, or the failure text.
 */
package com.elnenia.ui.image;

public interface LoadListener {
	public void onSuccess(String url, String path);

	public void onFailure(String msg, String url);
}
