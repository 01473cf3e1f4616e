/*
 * Send button handler for the reply editor. After validation and hiding the keyboard, outside
 * space mode it sends a reply to the target's diary through replySender. In space mode it posts
 * the text as a visitor message to spaceTarget, or shows a missing-target toast when there is
 * none.
 */
package com.elnenia.ui.diary.activity;

import android.view.View;

import com.elnenia.R;
import com.elnenia.base.util.KeyboardUtil;
import com.elnenia.data.cache.DataManager;
import com.elnenia.ui.common.view.ToastUtil;

final class DiaryReplySendListener implements View.OnClickListener {
  
  final DiaryReplyActivity activity;

  DiaryReplySendListener(DiaryReplyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (DiaryReplyActivity.isInputValid(activity)) {
      KeyboardUtil.hideKeyboard(activity.replyInput);
      if (!activity.isSpaceMode) {
        activity.showProgressById(null, R.string.progress_please_wait);
        activity.replySender.send(activity.diaryId, activity.replyTarget.getDiary().getId(), 
            activity.replyInput.getText().toString(), activity.replyId, activity);
      } else {
        if (activity.spaceTarget != null) {
          // The wait dialog is shown only once a target exists, so the missing-target path leaves
          // no dialog open.
          activity.showProgressById(null, R.string.progress_please_wait);
          DataManager.getInstance(activity)
                     .sendVisitorMessage(activity.spaceTarget, activity.replyInput.getText().toString(), -1L, activity);
        } else {
          ToastUtil.show(activity.getApplicationContext(), R.string.reply_target_missing);
        }
      }
     
    }
  }

}
