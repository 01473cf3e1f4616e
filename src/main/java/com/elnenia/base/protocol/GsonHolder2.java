/*
 * Holds a single shared Gson instance created during class initialization.
 */
package com.elnenia.base.protocol;

import com.google.gson.Gson;

public final class GsonHolder2 {

	static Gson gson = null;

	static {
		if (null == gson) {
			gson = new Gson();
		}
	};

}
