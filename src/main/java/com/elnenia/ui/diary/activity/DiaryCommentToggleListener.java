/*
 * Emoji toggle handler for the comment screen. It shows the emoji panel when the panel is gone and
 * hides it otherwise, calling the activity's static showPanel and hidePanel with the comment
 * input.
 */
package com.elnenia.ui.diary.activity;

import android.view.View;

final class DiaryCommentToggleListener implements View.OnClickListener {
  
  final DiaryCommentActivity activity;

  DiaryCommentToggleListener(DiaryCommentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (activity.emojiPanel.getVisibility() == View.GONE) {
      DiaryCommentActivity.showPanel(activity, activity.commentInput);
    } else {
      DiaryCommentActivity.hidePanel(activity, activity.commentInput);
    }
  }

}
