package com.elnenia.ui.diary.activity;

import com.elnenia.R;
import com.elnenia.data.model.Diary;
import com.elnenia.ui.common.view.ActionSheetItem;
import com.elnenia.ui.common.view.PopupActionSheetListener;

/**
 * The delete item of the share sheet shown for the user's own diary.
 */
final class DiaryInfoMenuListener implements PopupActionSheetListener {

  final DiaryInfoActivity activity;

  private final Diary diary;

  DiaryInfoMenuListener(DiaryInfoActivity activity, Diary diary) {
    this.activity = activity;
    this.diary = diary;
  }

  @Override
  public final void onItemClick(ActionSheetItem item, int position) {
    if (item.getId() == R.id.delete) {
      // DiaryDeleteCallback gets the result for this same diary.
      activity.showProgressById(null, R.string.progress_please_wait);
      activity.diaryStore.deleteDiary(diary, new DiaryDeleteCallback(activity, diary));
    }
  }

}
