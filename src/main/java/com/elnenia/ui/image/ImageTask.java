package com.elnenia.ui.image;

import android.widget.ImageView;

public final class ImageTask {
	public String url;
	public String key = null;
	public ImageView imageView;
	public int width;
	public int height;
	public long timeStamp;
	public boolean cancelled = false;
	public boolean loading = false;
	public int flags;
	public LoadListener2 listener = null;

	/**
	 * Every new task starts with key null and with cancelled and loading false.
	 */
	private ImageTask(String url, ImageView view, int width, int height,
			long timeStamp, int flags, LoadListener2 listener) {
		this.url = url;
		imageView = view;
		this.width = width;
		this.height = height;
		this.timeStamp = timeStamp;
		this.flags = flags;
		this.listener = null;
	}

	/**
	 * Creates a task with no listener.
	 */
	public ImageTask(String url, ImageView view, int width, int height,
			long timeStamp, int flags) {
		this(url, view, width, height, timeStamp, flags, null);
	}
}
