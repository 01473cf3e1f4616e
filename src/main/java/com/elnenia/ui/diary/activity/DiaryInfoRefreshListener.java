package com.elnenia.ui.diary.activity;

import com.elnenia.ui.common.view.WebViewUpdateListener;

final class DiaryInfoRefreshListener implements WebViewUpdateListener {

  final DiaryInfoActivity activity;

  DiaryInfoRefreshListener(DiaryInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onUpdate() {
    // Nothing happens until the adapter exists. The position is reset to -1 before the top bar is
    // redrawn.
    if (activity.adapter != null) {
      activity.adapter.setPosition(-1);
      DiaryInfoActivity.updateTopbar(activity);
    }
  }

}
