/*
 * Emoji toggle for the reply screen. It shows the emoji panel when the panel is gone and hides it
 * otherwise, using the activity's static showPanel and hidePanel with the reply input.
 */
package com.elnenia.ui.diary.activity;

import android.view.View;

final class DiaryReplyToggleListener implements View.OnClickListener {
  
  final DiaryReplyActivity activity;

  DiaryReplyToggleListener(DiaryReplyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (activity.emojiPanel.getVisibility() == View.GONE) {
      DiaryReplyActivity.showPanel(activity, activity.replyInput);
    } else {
      DiaryReplyActivity.hidePanel(activity, activity.replyInput);
    }
  }

}
