/*
 * Holds the badge, avatar and nickname views of one visitor row.
 */
package com.elnenia.ui.space.zmspace.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ImageTextViewHolder {
	public ImageView badge, image;
	public TextView title;
}
