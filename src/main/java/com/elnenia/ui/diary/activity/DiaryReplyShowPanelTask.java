/*
 * Runnable that makes the reply screen's emoji panel visible when executed.
 */
package com.elnenia.ui.diary.activity;

import android.view.View;

final class DiaryReplyShowPanelTask implements Runnable {
  
  final DiaryReplyActivity activity;

  DiaryReplyShowPanelTask(DiaryReplyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.emojiPanel.setVisibility(View.VISIBLE);
  }

}
