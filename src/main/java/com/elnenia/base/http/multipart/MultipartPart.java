/*
 * Base for one multipart section: subclass constructors fill data with headers plus content and
 * set length to its size, and write sends it to a stream.
 */
package com.elnenia.base.http.multipart;

import java.io.DataOutputStream;

public abstract class MultipartPart {

	protected byte[] data;
	protected int length;

	public abstract void write(DataOutputStream out) throws MultipartException;

	public final byte[] getData() {
		return data;
	}
	
	public final int getLength() {
		return length;
	}
}
