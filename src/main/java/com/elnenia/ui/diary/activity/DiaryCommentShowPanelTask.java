/*
 * Runnable that makes the comment screen's emoji panel visible when executed.
 */
package com.elnenia.ui.diary.activity;

import android.view.View;

final class DiaryCommentShowPanelTask implements Runnable {
  
  final DiaryCommentActivity activity;

  DiaryCommentShowPanelTask(DiaryCommentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.emojiPanel.setVisibility(View.VISIBLE);
  }

}
