/*
 * Wraps URLEncoder.encode with a caller-chosen charset, so "a b" becomes "a+b". An unsupported
 * charset returns the text unencoded instead of throwing.
 */
package com.elnenia.base.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * URL参数编码
 */
public final class UrlEncoder {

	private UrlEncoder() {
	}

	/**
	 * 编码，null或空串返回""
	 */
	public static String encode(String text, String charset) {
		if (text == null || text.length() == 0) {
			return "";
		}
		try {
			return URLEncoder.encode(text, charset);
		} catch (UnsupportedEncodingException e) {
			return text;
		}
	}
}
