/*
 * Holds a list row's image and three text views so LatticeListAdapter can reuse them.
 */
package com.elnenia.ui.usercenter.data.lattice.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class LatticeViewHolder {
	public ImageView imageView;
    public TextView titleView;
    public TextView priceView;
    public TextView nameView;
}
