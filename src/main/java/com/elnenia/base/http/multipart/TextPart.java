/*
 * Builds one text field of a multipart/form-data body: a Content-Disposition line with the field
 * name, a text/plain Content-Type line, a blank line and the value. All of it is encoded in the
 * caller's charset and stored as one byte array at construction. write copies the array to the
 * stream unchanged and turns an IOException into a MultipartException.
 */
package com.elnenia.base.http.multipart;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

public final class TextPart extends MultipartPart {
	
	public TextPart(String name, String value, String charset) throws MultipartException {
		StringBuffer sb = new StringBuffer();

		sb.append("Content-Disposition: form-data; name=\"" + name + "\"")
			.append("\r\n")
			.append("Content-Type: text/plain")
			.append("\r\n")
			.append("\r\n");

		byte[] textHeaders;
		byte[] textBytes;
		try {
			// The header block and the value use the given charset. An unknown charset name becomes a
			// MultipartException.
			textHeaders = sb.toString().getBytes(charset);
			textBytes = value.getBytes(charset);
		} catch (UnsupportedEncodingException e) {
			throw new MultipartException(e);
		}

		// length is the exact buffer size, so 70 header bytes and 5 value bytes give a 75-byte
		// array, and length equals data.length afterwards.
		length = textHeaders.length + textBytes.length;
		ByteBuffer bb = ByteBuffer.allocate(length);
		bb.put(textHeaders);
		bb.put(textBytes);

		data = bb.array();
	}

	@Override
	public final void write(DataOutputStream out) throws MultipartException {
		try {
			byte[] data = getData();
			out.write(data, 0, data.length);
		} catch (IOException e) {
			throw new MultipartException(e);
		}
	}
}
