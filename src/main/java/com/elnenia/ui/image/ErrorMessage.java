/*
 * Payload of codes 2 and 3: key holds the cached path on success, and errorMessage holds the
 * failure text.
 */
package com.elnenia.ui.image;

final class ErrorMessage {
	public String url;
	public String key;
	public LoadListener listener = null;
	public String errorMessage = null;

	public ErrorMessage(String url, String key, LoadListener listener) {
		this.url = url;
		this.key = key;
		this.listener = listener;
	}
}
