/*
 * Mutable holder for one HTTP request: URL, method, body, headers, multipart parts, target
 * directory, retry count and callback, filled by setters and read back by getters. Charset
 * defaults to utf-8 and can be changed. Content type is always application/json and keepAlive
 * always true, since neither has a setter. Headers and parts are created lazily, so their getters
 * return null until the first add.
 */
package com.elnenia.base.http;

import com.elnenia.base.http.multipart.UploadFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class HttpRequest {
	private String url;
	private String body;
	private String charset;
	private String contentType;
	private HttpCallback callback;
	private HttpMethod method;
	private File directory;
	private String directoryPath;
	private int retryCount;
	private boolean keepAlive = true;
	private String cookie;

	private Map<String, String> headers;
	private ArrayList<UploadFile> parts;
	private long transferred = 0;

	public HttpRequest(String url) {
		this.url = url;
		charset = "utf-8";
		contentType = "application/json";
	}
	
	public final String getUrl() {
		return url;
	}
	
	public final void setCharset(String charset) {
		this.charset = charset;
	}
	
	public final String getCharset() {
		return charset;
	}
	
	public final HttpCallback getCallback() {
		return callback;
	}

	public final void setCallback(HttpCallback callback) {
		this.callback = callback;
	}
	
	public final void setMethod(HttpMethod method) {
		this.method = method;
	}
	
	public final HttpMethod getMethod() {
		return method;
	}
	
	public final String getContentType() {
		return contentType;
	}
	
	public final void setBody(String body) {
		this.body = body;
	}
	
	public final String getBody() {
		return body;
	}
	
	public final void addTransferred(long bytes) {
		transferred += bytes;
	}
	
	public final void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}

	public final int getRetryCount() {
		return retryCount;
	}
	
	public final boolean isKeepAlive() {
		return keepAlive;
	}
	
	public final void setCookie(String cookie) {
		this.cookie = cookie;
	}
	
	/**
	 * Returns "" instead of null, so callers can append or compare without a null check.
	 */
	public final String getCookie() {
		return cookie == null ? "" : cookie;
	}

	/**
	 * The response body; the same field as getCookie.
	 */
	public final String getResponseText() {
		return getCookie();
	}

	/**
	 * Stores the path and creates the directory tree if missing; the mkdirs result is ignored, so
	 * the directory may still not exist afterwards.
	 */
	public final void setDirectory(String absolutePath) {
		directoryPath = absolutePath;
		directory = new File(directoryPath);
		if (!directory.exists()) {
			directory.mkdirs();
		}
	}

	public final File getDirectory() {
		return directory;
	}

	public final String getDirectoryPath() {
		return directoryPath;
	}
	
	/**
	 * A repeated key replaces the earlier value, since headers is a HashMap.
	 */
	public final void addHeader(String key, String value) {
		if (headers == null) {
			headers = new HashMap<String, String>();
		}
		headers.put(key, value);
	}
	
	public final Map<String, String> getHeaders() {
		return headers;
	}
	
	/**
	 * Parts keep insertion order and duplicates are allowed.
	 */
	public final void addPart(UploadFile part) {
		if (parts == null) {
			parts = new ArrayList<UploadFile>();
		}
		parts.add(part);
	}
	
	public final ArrayList<UploadFile> getParts() {
		return parts;
	}
}
