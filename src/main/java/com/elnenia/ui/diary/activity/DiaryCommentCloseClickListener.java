/*
 * Click handler that closes DiaryCommentListActivity by finishing it, with no other cleanup.
 */
package com.elnenia.ui.diary.activity;

import android.view.View;

final class DiaryCommentCloseClickListener implements View.OnClickListener {
  
  final DiaryCommentListActivity activity;

  DiaryCommentCloseClickListener(DiaryCommentListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }

}
