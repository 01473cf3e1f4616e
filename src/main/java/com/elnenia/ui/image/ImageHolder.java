/*
 * Mutable record of one view's image request under a belong id, which ImageLoader reuses across
 * displays. placeholderRes 0 means no placeholder, skipCache forces a download, and asBackground
 * paints the view's background.
 */
package com.elnenia.ui.image;

import android.widget.ImageView;

public final class ImageHolder {

	public ImageView view;
	public String url;
	// 设置整个page的Id
	public long belongId = 0;
	public int width;
	public int height;
	public int placeholderRes = 0;
	public String tag = null;
	public boolean skipCache = false;
	public boolean asBackground = false;
	public DisplayCallback listener = null;

	public ImageHolder(String url, ImageView view, int width, int height, long belongId, int placeholderRes) {
		// Leaves tag, skipCache, asBackground and listener at their defaults.
		this(url, view, width, height, belongId, placeholderRes, (DisplayCallback) null);
	}

	private ImageHolder(String url, ImageView view, int width, int height, long belongId, int placeholderRes,
			DisplayCallback listener) {
		this.url = url;
		this.view = view;
		this.width = width;
		this.height = height;
		this.belongId = belongId;
		this.placeholderRes = placeholderRes;
		this.listener = null;
	}
}
