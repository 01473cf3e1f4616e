/*
 * Checked exception for building or writing multipart parts, wrapping the IOException or
 * UnsupportedEncodingException the parts raise.
 */
package com.elnenia.base.http.multipart;

public final class MultipartException extends Exception {

	public MultipartException(Exception e) {
		super(e);
	}
	
	public MultipartException() {
		super();
	}
}
