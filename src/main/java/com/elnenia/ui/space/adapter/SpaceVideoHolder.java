/*
 * Holds the image view and the hidden caption view of one video tile.
 */
package com.elnenia.ui.space.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 我的视频Holder
 */
final class SpaceVideoHolder {

	public ImageView icon;

	public TextView title;
}
