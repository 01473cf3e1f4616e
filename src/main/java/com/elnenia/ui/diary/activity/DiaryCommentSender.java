/*
 * Sends a diary comment through a new DiaryReplyProtocol on each call, passing -1 where
 * DiaryReplySender passes the id of the comment being answered.
 */
package com.elnenia.ui.diary.activity;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.protocol.DiaryReplyProtocol;

/**
 * Posts a comment on a diary.
 */
final class DiaryCommentSender {

  private final Context context;

  DiaryCommentSender(Context context) {
    this.context = context;
  }

  final void send(long diaryId, String text, long zmObjectId, ApiConfig callback) {
    new DiaryReplyProtocol(context, callback).sendReply(diaryId, text, -1L, zmObjectId);
  }

}
