/*
 * Handles the server response to deleting a diary. It closes the progress dialog and, on success,
 * removes the diary from the activity's list. It then finishes the activity if the list is empty,
 * or refreshes the list and reloads the current diary.
 */
package com.elnenia.ui.diary.activity;

import com.elnenia.R;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.model.Diary;
import com.elnenia.ui.common.view.ToastUtil;

final class DiaryDeleteCallback implements ApiConfig {
  
  final DiaryInfoActivity activity;
  
  private Diary diary;

  public DiaryDeleteCallback(DiaryInfoActivity activity, Diary diary) {
    this.activity = activity;
    this.diary = diary;
  }

  @Override
  public void onRequestStart(ProtocolHandlerBase handler) {
  }

  @Override
  public void onResponse(ProtocolHandlerBase handler) {
    activity.dismissProgress();
    // A failed request gives a generic toast, while a request that went through but was rejected
    // shows the server's result message.
    if (handler.isRequestOk()) {
      if (handler.isResultOk()) {
        ToastUtil.show(activity.getApplicationContext(), R.string.delete_succeeded);
        activity.diaries.remove(diary);
        // 如果日记列表已经空了，则直接关闭当前窗口
        if (activity.diaries.size() <= 0) {
          activity.finish();
        } else {
          activity.refreshDiaries();
          DiaryInfoActivity.reloadCurrentDiary(activity);
        }
      } else {
        ToastUtil.show(activity.getApplicationContext(), handler.getResultMessage());
      }
    } else {
      ToastUtil.show(activity.getApplicationContext(), R.string.request_failed);
    }
  }

}
