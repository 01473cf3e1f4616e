/*
 * Holds the views of one place row and the adapter that created it.
 */
package com.elnenia.ui.space.zmspace.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class PlaceViewHolder {

	ImageView image, flagIcon;
	
	TextView title, type, address, mood;
	
	final PlaceListAdapter adapter;
	
	PlaceViewHolder(final PlaceListAdapter adapter) {
		this.adapter = adapter;
	}
}
