/*
 * On pull-to-refresh, requests the comment page given by the refresh view's getNextPage for the
 * diary, with the activity receiving the result.
 */
package com.elnenia.ui.diary.activity;

import com.elnenia.ui.common.view.pulltorefresh.RefreshListener;

final class DiaryCommentRefreshListener implements RefreshListener {
  
  final DiaryCommentListActivity activity;

  DiaryCommentRefreshListener(DiaryCommentListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    activity.replyLoader.fetchReplies(activity.diaryId, activity.refreshView.getNextPage(), activity.isSpaceMode, activity);
  }

}
