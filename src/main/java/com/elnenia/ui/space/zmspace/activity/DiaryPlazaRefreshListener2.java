package com.elnenia.ui.space.zmspace.activity;

import com.elnenia.ui.common.view.pulltorefresh.RefreshListener;

final class DiaryPlazaRefreshListener2 implements RefreshListener {
  final DiaryPlazaActivity activity;

  DiaryPlazaRefreshListener2(final DiaryPlazaActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onRefresh() {
    // Pull-to-refresh always reloads the "hot" list for the list view's current type id.
    activity.diaryStore.load("hot", activity.listView.isPullDownRefresh(), activity);
  }
}
