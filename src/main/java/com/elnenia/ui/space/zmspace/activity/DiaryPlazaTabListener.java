package com.elnenia.ui.space.zmspace.activity;

import com.elnenia.ui.common.view.ActionSheetItem;
import com.elnenia.ui.common.view.PopupActionSheetListener;

final class DiaryPlazaTabListener implements PopupActionSheetListener {
  final DiaryPlazaActivity activity;

  DiaryPlazaTabListener(final DiaryPlazaActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(final ActionSheetItem item, int which) {
    // The item id is also stored as menuTitleRes and picks "hot" or "new" loading. Any other id is
    // ignored.
    switch (item.getId()) {
      case 2131166125:
        activity.menuTitleRes = 2131166125;
        activity.loadDiaries("hot");
        break;
      case 2131166126:
        activity.menuTitleRes = 2131166126;
        activity.loadDiaries("new");
        break;
      default:
        break;
    }
  }
}
