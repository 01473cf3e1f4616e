/*
 * Collects multipart parts in insertion order; the parts list stays null until the first addPart,
 * so getParts can return null.
 */
package com.elnenia.base.http.multipart;

import java.util.ArrayList;
import java.util.List;

public final class MultipartBody {

	private String boundary = "----------------tj2iHyt4Gn9dL0bm7aR6";
	private List<MultipartPart> parts;
	
	public MultipartBody() {
		boundary = "----------------tj2iHyt4Gn9dL0bm7aR6";
	}

	public final void addPart(MultipartPart part) {
		if (parts == null) {
			parts = new ArrayList<MultipartPart>();
		}
		parts.add(part);
	}

	public final List<MultipartPart> getParts() {
		return parts;
	}
}
