/*
 * Keeps the image and caption views of one gallery row for SpaceImageAdapter.
 */
package com.elnenia.ui.space.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 我的影像Holder
 */
final class SpaceImageHolder {

	public TextView title;

	public ImageView icon;
}
