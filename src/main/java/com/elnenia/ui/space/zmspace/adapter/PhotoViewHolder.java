/*
 * Holds the one image view of a photo row, found once in createHolder.
 */
package com.elnenia.ui.space.zmspace.adapter;

import android.widget.ImageView;

final class PhotoViewHolder {
	public ImageView image;
}
