/*
 * Close button handler for the reply editor.
 */
package com.elnenia.ui.diary.activity;

import android.view.View;

import com.elnenia.base.util.KeyboardUtil;

final class DiaryReplyCloseListener implements View.OnClickListener {
  
  final DiaryReplyActivity activity;

  DiaryReplyCloseListener(DiaryReplyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // The keyboard tied to the reply input is hidden before finishing, so it does not stay on
    // screen.
    KeyboardUtil.hideKeyboard(activity.replyInput);
    activity.finish();
  }

}
