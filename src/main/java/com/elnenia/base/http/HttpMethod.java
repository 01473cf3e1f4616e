/*
 * Names the kinds of request an HttpRequest can carry, set through setMethod.
 */
package com.elnenia.base.http;

public enum HttpMethod {
	UPLOAD, DOWNLOAD, GET, POST, DELETE, PUT
}
