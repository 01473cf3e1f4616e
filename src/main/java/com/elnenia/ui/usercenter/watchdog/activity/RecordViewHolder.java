/*
 * Holds the row views that RecordListAdapter.createHolder looks up, for bindView to fill in,
 * together with the adapter that created it.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class RecordViewHolder {
  TextView dateView;
  ImageView flagView;
  ImageView imageView;
  RelativeLayout layout;
  TextView titleView;
  final RecordListAdapter adapter;

  RecordViewHolder(RecordListAdapter paramRecordListAdapter) {
    this.adapter = paramRecordListAdapter;
  }
}
