/*
 * Holds the badge, avatar and name views that SpaceListAdapter finds in a feed row.
 */
package com.elnenia.ui.space.adapter2;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 空间中Feed CELL的容器.
 */
final class SpaceListHolder {
	public ImageView badge;
	public ImageView avatar;
	public TextView nameText;

	private SpaceListHolder() {

	};

	SpaceListHolder(byte unused) {
		this();
	}

}
