/*
 * Serves as the ApiConfig for one comment-delete request started from DiaryCommentListActivity. It
 * does nothing at start, and on the response it first closes the activity's progress dialog. On
 * success it shows a toast, removes the comment from the activity's reply loader by id and
 * refreshes the adapter. A server refusal shows the server's message, and a failed request shows a
 * network check toast.
 */
package com.elnenia.ui.diary.activity;

import com.elnenia.R;
import com.elnenia.base.exception.NetworkToast;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.model.DiaryComment;
import com.elnenia.ui.common.view.ToastUtil;

/**
 * Handles the server result for deleting the one comment given at construction.
 */
final class ReplyDeleteCallback implements ApiConfig {

  final DiaryCommentListActivity activity;

  private final DiaryComment comment;

  ReplyDeleteCallback(DiaryCommentListActivity activity, DiaryComment comment) {
    this.activity = activity;
    this.comment = comment;
  }

  @Override
  public void onRequestStart(ProtocolHandlerBase handler) {
  }

  @Override
  public void onResponse(ProtocolHandlerBase handler) {
    activity.dismissProgress();
    if (handler.isRequestOk()) {
      if (handler.isResultOk()) {
        ToastUtil.show(activity.getApplicationContext(), R.string.delete_succeeded);
        // The local list changes only after the server confirms. The adapter notify that follows
        // is what makes the list drop the row.
        activity.replyLoader.getReplies().removeLocal(comment.getId());
        activity.adapter.notifyDataSetChanged();
      } else {
        ToastUtil.show(activity.getApplicationContext(), handler.getResultMessage());
      }
    } else {
      NetworkToast.checkNetworkAndToast(activity.getApplicationContext());
    }
  }

}
