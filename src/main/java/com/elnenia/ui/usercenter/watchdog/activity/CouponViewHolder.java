package com.elnenia.ui.usercenter.watchdog.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Per-row view cache filled by CouponListAdapter.createHolder, and per-page cache of CouponAdapter
 * (优惠券).
 */
final class CouponViewHolder {
  /**名称**/
  TextView nameView;
  /**时间**/
  TextView dateView;
  /**过期**/
  TextView expiredView;
  /**图片**/
  ImageView imageView;
  RelativeLayout layout;
  /**标题**/
  TextView titleView;
  final CouponListAdapter adapter;

  CouponViewHolder() {
    this.adapter = null;
  }

  CouponViewHolder(CouponListAdapter paramCouponListAdapter) {
    this.adapter = paramCouponListAdapter;
  }
}
