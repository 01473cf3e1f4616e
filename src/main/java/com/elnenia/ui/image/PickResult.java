/*
 * Holds what ImagePicker.deliverResult hands to the callback; code and path are filled in after
 * construction through package access, and only those two are read back publicly.
 */
package com.elnenia.ui.image;

import android.content.Context;

/**
 * 图片选取操作结果，提供获取状态码和结果路径的方法。
 */
public final class PickResult {
	int outputWidth;
	int outputHeight;
	String path;
	Context context;
	int code;
	final ImagePicker picker;

	public PickResult(ImagePicker owner, Context context, int outputWidth, int outputHeight) {
		this.picker = owner;
		this.context = context;
		this.outputWidth = outputWidth;
		this.outputHeight = outputHeight;
	}

	public final int getCode() {
		return this.code;
	}

	public final String getPath() {
		return this.path;
	}
}
