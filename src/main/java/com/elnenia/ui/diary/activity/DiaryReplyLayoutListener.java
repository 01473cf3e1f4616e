package com.elnenia.ui.diary.activity;

import android.view.View;
import android.view.ViewTreeObserver;

final class DiaryReplyLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  
  final DiaryReplyActivity activity;

  DiaryReplyLayoutListener(DiaryReplyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onGlobalLayout() {
    // Runs on every layout pass, so the toggle icon follows the panel whatever changed it.
    if (activity.emojiPanel.getVisibility() == View.GONE) {
      activity.emojiToggle.setImageResource(2130837608);
    } else {
      activity.emojiToggle.setImageResource(2130837685);
    }
  }

}
