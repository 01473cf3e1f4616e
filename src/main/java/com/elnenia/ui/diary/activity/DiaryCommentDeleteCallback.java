/*
 * Runs once the user confirms deleting a comment. It shows a wait dialog and asks the activity's
 * reply loader to delete the comment under the activity's reply key.
 */
package com.elnenia.ui.diary.activity;

import com.elnenia.R;
import com.elnenia.data.model.DiaryComment;
import com.elnenia.ui.common.view.ConfirmListener;

final class DiaryCommentDeleteCallback implements ConfirmListener {
  
  final DiaryCommentListActivity activity;
  
  private final DiaryComment comment;

  DiaryCommentDeleteCallback(DiaryCommentListActivity activity, DiaryComment comment) {
    this.activity = activity;
    this.comment = comment;
  }

  @Override
  public void onConfirm() {
    activity.showProgressById(null, R.string.progress_please_wait);
    // The outcome goes to ReplyDeleteCallback, built with the same activity and comment.
    activity.replyLoader.deleteReply(activity.replyKey, comment, new ReplyDeleteCallback(activity, comment));
  }
  
}
