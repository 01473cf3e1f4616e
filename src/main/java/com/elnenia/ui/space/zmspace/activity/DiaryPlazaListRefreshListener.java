package com.elnenia.ui.space.zmspace.activity;

import com.elnenia.R;
import com.elnenia.ui.common.view.pulltorefresh.RefreshListener;

final class DiaryPlazaListRefreshListener implements RefreshListener {
  final DiaryPlazaActivity activity;

  DiaryPlazaListRefreshListener(final DiaryPlazaActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onRefresh() {
    // Pull-to-refresh reloads the list of the chosen filter: "new" or else "hot".
    activity.diaryStore.requestDiaryPage(activity.menuTitleRes == R.id.latest ? "new" : "hot",
        activity.listView.isPullDownRefresh(), activity);
  }
}
