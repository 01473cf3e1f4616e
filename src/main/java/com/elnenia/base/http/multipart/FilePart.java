/*
 * Builds one file section of a multipart/form-data body at construction: a Content-Disposition
 * line naming the field and file, a Content-Type line, a blank line, then the raw file bytes.
 * write copies those bytes to the stream unchanged, and no boundary line is part of data.
 */
package com.elnenia.base.http.multipart;

import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class FilePart extends MultipartPart {

	public FilePart(String partName, String fileName, byte[] fileBytes, String mimeType) {
		StringBuffer sb = new StringBuffer();

		sb.append("Content-Disposition: form-data; name=\"" + partName + "\"");

		sb.append("; filename=\"" + fileName + "\"")
			.append("\r\n")
			.append("Content-Type: " + mimeType)
			.append("\r\n")
			.append("\r\n");

		// No-argument getBytes uses the platform default charset, unlike TextPart, which encodes
		// with the caller's charset.
		byte[] fileHeaders = sb.toString().getBytes();

		ByteBuffer bb = ByteBuffer.allocate(fileHeaders.length + fileBytes.length);
		bb.put(fileHeaders);
		bb.put(fileBytes);

		data = bb.array();
		length = data.length;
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
