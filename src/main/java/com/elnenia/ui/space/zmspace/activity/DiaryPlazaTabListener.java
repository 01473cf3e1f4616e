/*
 * Switches the plaza between the hot and latest lists from a popup action sheet, recording the
 * choice and reloading.
 */
package com.elnenia.ui.space.zmspace.activity;

import com.elnenia.R;
import com.elnenia.ui.common.view.ActionSheetItem;
import com.elnenia.ui.common.view.PopupActionSheetListener;

final class DiaryPlazaTabListener implements PopupActionSheetListener {
  final DiaryPlazaActivity activity;

  DiaryPlazaTabListener(final DiaryPlazaActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(final ActionSheetItem item, int which) {
    switch (item.getId()) {
      case R.id.hot:
        // menuTitleRes is set before loading because the refresh listener reads it to pick "new"
        // or "hot" again on pull-to-refresh.
        activity.menuTitleRes = R.id.hot;
        activity.loadDiaries("hot");
        break;
      case R.id.latest:
        activity.menuTitleRes = R.id.latest;
        activity.loadDiaries("new");
        break;
      default:
        break;
    }
  }
}
