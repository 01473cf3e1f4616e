/*
 * Handler that hides the reply screen's emoji panel, through hidePanel with the reply input, for
 * any message it receives. Message contents are ignored.
 */
package com.elnenia.ui.diary.activity;

import android.os.Handler;
import android.os.Message;

final class DiaryReplyHandler extends Handler {
  
  final DiaryReplyActivity activity;

  DiaryReplyHandler(DiaryReplyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    DiaryReplyActivity.hidePanel(activity, activity.replyInput);
  }

}
