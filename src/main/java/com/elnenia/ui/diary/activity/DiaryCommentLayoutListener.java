/*
 * On every layout pass, sets the emoji toggle icon to match the emoji panel: the emoji icon while
 * the panel is gone, the keyboard icon otherwise.
 */
package com.elnenia.ui.diary.activity;

import android.view.View;
import android.view.ViewTreeObserver;
import com.elnenia.R;

final class DiaryCommentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  
  final DiaryCommentActivity activity;

  DiaryCommentLayoutListener(DiaryCommentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onGlobalLayout() {
    // INVISIBLE counts as shown here, since only GONE selects the emoji icon.
    if (activity.emojiPanel.getVisibility() == View.GONE) {
      activity.emojiToggle.setImageResource(R.drawable.diary_emoji_button);
    } else {
      activity.emojiToggle.setImageResource(R.drawable.diary_keyboard_button);
    }
  }

}
