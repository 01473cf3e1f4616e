/*
 * Caches the row views of one inbox item, so WatchdogListAdapter looks them up once in
 * createHolder and reuses them in bindView.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class WatchdogItemViewHolder {
    ImageView icon;
    ImageView badge;
    TextView title;
    TextView time;
    TextView content;
    Button declineButton;
    Button acceptButton;
    Button actionButton;
    RelativeLayout buttonContainer;
    final WatchdogListAdapter owner;

    WatchdogItemViewHolder(WatchdogListAdapter owner) {
        this.owner = owner;
    }
}
