package com.elnenia.ui.diary.activity;

import android.view.View;
import android.view.ViewTreeObserver;

final class DiaryCommentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  
  final DiaryCommentActivity activity;

  DiaryCommentLayoutListener(DiaryCommentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onGlobalLayout() {
    // Runs on every layout pass, so the toggle icon always matches the panel's current visibility.
    if (activity.emojiPanel.getVisibility() == View.GONE) {
      activity.emojiToggle.setImageResource(2130837608);
    } else {
      activity.emojiToggle.setImageResource(2130837685);
    }
  }

}
