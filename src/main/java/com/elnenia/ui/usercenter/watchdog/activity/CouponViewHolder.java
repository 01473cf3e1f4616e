package com.elnenia.ui.usercenter.watchdog.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Per-row view cache filled by CouponListAdapter.createHolder.
 */
final class CouponViewHolder {
  TextView dateView;
  ImageView imageView;
  RelativeLayout layout;
  TextView titleView;
  final CouponListAdapter adapter;

  CouponViewHolder(CouponListAdapter paramCouponListAdapter) {
    this.adapter = paramCouponListAdapter;
  }
}
