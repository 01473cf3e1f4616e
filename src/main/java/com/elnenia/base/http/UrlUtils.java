/*
 * Delegates to UrlEncoder.encode, so both give identical results for the same text and charset.
 */
package com.elnenia.base.http;

/**
 * URL工具，编码同UrlEncoder
 */
public final class UrlUtils {

	private UrlUtils() {
	}

	public static String encode(String text, String charset) {
		return UrlEncoder.encode(text, charset);
	}
}
