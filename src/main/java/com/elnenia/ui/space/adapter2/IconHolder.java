/*
 * Holds the icon ImageView that NavIconAdapter finds in each nav grid cell.
 */
package com.elnenia.ui.space.adapter2;

import android.widget.ImageView;

/**
 * 空间中社交网址Nav栏容器
 */
final class IconHolder {
	public ImageView icon;

	private IconHolder() {

	};

	IconHolder(byte unused) {
		this();
	}
}
