/*
 * Close button handler that finishes DiaryInfoActivity.
 */
package com.elnenia.ui.diary.activity;

import android.view.View;

final class DiaryInfoCloseListener implements View.OnClickListener {
  
  final DiaryInfoActivity activity;

  DiaryInfoCloseListener(DiaryInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.finish();
  }
 
}
