/*
 * Checked exception carrying a detail string, read through getDetail. The string stays empty
 * unless it is given to the constructor, and it is not passed to the superclass.
 */
package com.sydedex.mapapi.core;

public final class MapException extends java.lang.Exception {
	private String detail = "";

	public MapException() {
	}

	public MapException(String paramString) {
		detail = paramString;
	}

	public final String getDetail() {
		return detail;
	}
}
