/*
 * Holds the row views that MessageListAdapter.createHolder looks up once per row, so bindView can
 * fill them without searching the layout again.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ItemViewHolder {
    ImageView avatarView;
    ImageView flagView;
    final MessageListAdapter owner;
    RelativeLayout overlayView;
    TextView timeView;
    TextView titleView;

    ItemViewHolder(MessageListAdapter feedListAdapter) {
        this.owner = feedListAdapter;
    }
}
