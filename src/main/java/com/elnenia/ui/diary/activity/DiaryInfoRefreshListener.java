package com.elnenia.ui.diary.activity;

import com.elnenia.ui.common.view.WebViewUpdateListener;

final class DiaryInfoRefreshListener implements WebViewUpdateListener {

  final DiaryInfoActivity activity;

  DiaryInfoRefreshListener(DiaryInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onUpdate() {
    // Nothing happens until the adapter exists. The position is reset to -1 before the new page
    // is loaded and the top bar redrawn.
    if (activity.adapter != null) {
      activity.adapter.setCurrentPosition(-1);
      DiaryInfoActivity.reloadCurrentDiary(activity);
    }
  }

}
