/*
 * Handles the item chosen in the owner's share menu for one diary; only the delete item does
 * anything, and every other item is ignored.
 */
package com.elnenia.ui.space.zmspace.activity;

import com.elnenia.R;
import com.elnenia.data.model.Diary;
import com.elnenia.ui.common.view.ActionSheetItem;
import com.elnenia.ui.common.view.PopupActionSheetListener;

final class DiaryPlazaInfoMenuListener implements PopupActionSheetListener {
  final DiaryPlazaInfoShareListener owner;
  private final Diary info;

  DiaryPlazaInfoMenuListener(final DiaryPlazaInfoShareListener ownerInstance,
      final Diary info) {
    this.owner = ownerInstance;
    this.info = info;
  }

  @Override
  public final void onItemClick(final ActionSheetItem item, final int which) {
    switch (item.getId()) {
      case R.id.delete:
        // Progress is shown before the delete request starts; DiaryDeleteCallback receives both
        // the activity and the diary.
        owner.activity.showProgressById(
            null,
            R.string.base_common_process_data);
        owner.activity.diaryManager.deleteDiary(info,
            new DiaryDeleteCallback(owner.activity, info));
        break;
      default:
        break;
    }
  }
}
