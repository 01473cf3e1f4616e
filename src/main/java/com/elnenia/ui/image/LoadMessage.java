/*
 * Carries a view, its url, the loaded Bitmap and an optional listener as the obj of a Handler
 * message, which ResultHandler reads for what 1.
 */
package com.elnenia.ui.image;

import android.graphics.Bitmap;
import android.view.View;

/**
 * 这个类用来通过Handler传递加载结果
 */
final class LoadMessage {
	
	public View view;
	public String url;
	public Bitmap bitmap;
	public LocalLoadListener listener = null;
	
	public LoadMessage(View view, String url, Bitmap bitmap, LocalLoadListener listener) {
		this.view = view;
		this.url = url;
		this.bitmap = bitmap;
		this.listener = listener;
	}
}
