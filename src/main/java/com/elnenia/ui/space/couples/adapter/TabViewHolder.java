/*
 * Caches the title text and selection indicator view of one tab entry.
 */
package com.elnenia.ui.space.couples.adapter;

import android.view.View;
import android.widget.TextView;

final class TabViewHolder {

    public TextView titleView;
    public View indicatorView;
}
