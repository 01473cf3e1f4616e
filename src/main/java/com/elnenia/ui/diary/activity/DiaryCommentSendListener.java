/*
 * Send button handler for the comment editor: when the input passes validation, it hides the
 * keyboard, shows a wait dialog and sends the text.
 */
package com.elnenia.ui.diary.activity;

import android.view.View;

import com.elnenia.R;
import com.elnenia.base.util.KeyboardUtil;

final class DiaryCommentSendListener implements View.OnClickListener {
  
  final DiaryCommentActivity activity;

  DiaryCommentSendListener(DiaryCommentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (DiaryCommentActivity.isInputValid(activity)) {
      KeyboardUtil.hideKeyboard(activity.commentInput);
      activity.showProgressById(null, R.string.progress_please_wait);
      // The activity itself is passed as the result receiver.
      activity.commentSender.send(
          activity.diaryId, activity.commentInput.getText().toString(), activity.zmObjectId, activity);
    }
  }

}
