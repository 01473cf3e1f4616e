package com.elnenia.ui.diary.activity;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.protocol.DiaryReplyProtocol;

/**
 * Posts a reply to one comment of a diary.
 */
final class DiaryReplySender {

  private final Context context;

  private final long zmObjectId;

  DiaryReplySender(Context context, long zmObjectId) {
    this.context = context;
    this.zmObjectId = zmObjectId;
  }

  /**
   * The reply goes to the target diary; the diary id of the screen is used when there is none.
   */
  final void send(long diaryId, long targetDiaryId, String text, long replyId, ApiConfig callback) {
    new DiaryReplyProtocol(context, callback).sendReply(targetDiaryId > 0 ? targetDiaryId : diaryId, text,
        replyId, zmObjectId);
  }

}
