package com.elnenia.ui.usercenter.watchdog.activity;

import android.view.View;
import android.widget.AdapterView;

final class RecordItemLongClickListener implements AdapterView.OnItemLongClickListener {
  final FourthTabHelper owner;

  RecordItemLongClickListener(FourthTabHelper paramFourthTabHelper) {
    this.owner = paramFourthTabHelper;
  }

  /**
   * Passes the raw row position on to the delete sheet. Returning true reports the long press as
   * consumed.
   */
  @Override
  public final boolean onItemLongClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
    FourthTabHelper.showRecordActions(this.owner, paramInt);
    return true;
  }
}
