/*
 * Holds the data for one LocalImageLoader request. All fields are final except bitmap and result,
 * which the loader fills after decoding and display.
 */
package com.elnenia.ui.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * LocalImageLoader 的一个加载请求：本地文件路径、目标 ImageView 和尺寸、所属页面（belongId）、占位图；
 * bitmap 是解码结果，result 非空表示已经显示过。
 */
final class LoadRequest {
	/**
	 * LocalImageLoader stores the file path with "#" and the mode appended, so this is also the
	 * bitmap cache key; the file path is everything before the last '#'.
	 */
	public final String path;
	public final ImageView imageView;
	public final int width;
	public final int height;
	public final long belongId;
	public final int placeholderRes;
	public final LocalLoadListener listener;
	public Bitmap bitmap;
	public Object result;

	LoadRequest(String path, ImageView imageView, int width, int height, long belongId, int placeholderRes,
			LocalLoadListener listener) {
		this.path = path;
		this.imageView = imageView;
		this.width = width;
		this.height = height;
		this.belongId = belongId;
		this.placeholderRes = placeholderRes;
		this.listener = listener;
	}
}
