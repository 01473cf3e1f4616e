/*
 * Close button handler that finishes DiaryShareActivity.
 */
package com.elnenia.ui.diary.activity;

import android.view.View;

final class DiaryShareCloseListener implements View.OnClickListener {
  
  final DiaryShareActivity activity;

  DiaryShareCloseListener(DiaryShareActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }

}
