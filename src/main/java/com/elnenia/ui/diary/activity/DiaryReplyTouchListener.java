/*
 * Hides the reply screen's emoji panel whenever the watched view is touched.
 */
package com.elnenia.ui.diary.activity;

import android.view.MotionEvent;
import android.view.View;

final class DiaryReplyTouchListener implements View.OnTouchListener {
  
  final DiaryReplyActivity activity;

  DiaryReplyTouchListener(DiaryReplyActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if (activity.emojiPanel.getVisibility() != View.GONE) {
      activity.emojiPanel.setVisibility(View.GONE);
    }
    // Returns false, so the touch still reaches the view's own handling.
    return false;
  }

}
