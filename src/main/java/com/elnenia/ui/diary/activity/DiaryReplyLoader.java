package com.elnenia.ui.diary.activity;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.protocol.DeleteDiaryReplyProtocol;
import com.elnenia.base.protocol.DiaryReplyListProtocol;
import com.elnenia.data.model.DiaryComment;
import com.elnenia.data.model.PagedList;

/**
 * Loads the comments of one diary page by page and deletes them.
 */
final class DiaryReplyLoader {

  private final Context context;

  private final PagedList<DiaryComment> replies = new PagedList<DiaryComment>();

  private boolean isSpaceMode;

  DiaryReplyLoader(Context context) {
    this.context = context;
  }

  final PagedList<DiaryComment> getReplies() {
    return replies;
  }

  /**
   * Page 0 reloads from the first comment; any other page follows the comments loaded so far.
   */
  final void fetchReplies(long diaryId, int page, boolean isSpaceMode, ApiConfig callback) {
    this.isSpaceMode = isSpaceMode;
    new DiaryReplyListProtocol(context, page == 0, replies, callback).requestReplies(diaryId);
  }

  final void deleteReply(long diaryId, DiaryComment comment, ApiConfig callback) {
    new DeleteDiaryReplyProtocol(context, callback).deleteDiaryReply(comment.getId(), isSpaceMode, diaryId);
  }

}
