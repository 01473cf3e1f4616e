package com.elnenia.ui.usercenter.watchdog.activity;

import android.view.View;
import android.widget.AdapterView;

final class CouponItemLongClickListener implements AdapterView.OnItemLongClickListener {
  final ListSection owner;

  CouponItemLongClickListener(ListSection paramListSection) {
    this.owner = paramListSection;
  }

  /**
   * Passes the raw row position on to ListSection. Returning true reports the long press as
   * consumed.
   */
  @Override
  public final boolean onItemLongClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
    ListSection.showDeleteDialog(this.owner, paramInt);
    return true;
  }
}
