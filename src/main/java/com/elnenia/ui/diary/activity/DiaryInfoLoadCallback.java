/*
 * Handles the response to fetching a diary. After closing the progress dialog, it passes the
 * fetched diary and the web view given at construction to loadDiary, with false as the third
 * argument.
 */
package com.elnenia.ui.diary.activity;

import com.elnenia.base.exception.NetworkToast;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.protocol.DiaryFetchProtocol;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.model.Diary;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.common.view.VideoWebView;

final class DiaryInfoLoadCallback implements ApiConfig {
  
  final DiaryInfoActivity activity;
 
  private VideoWebView webView;
  
  private Diary diary;
  
  public DiaryInfoLoadCallback(DiaryInfoActivity activity, VideoWebView webView, Diary diary) {
    this.activity = activity;
    this.webView = webView;
    this.diary = diary;
  }

  @Override
  public void onRequestStart(ProtocolHandlerBase handler) {
  }

  @Override
  public void onResponse(ProtocolHandlerBase handler) {
    activity.dismissProgress();
    if (handler.isRequestOk()) {
      // Only a handler whose state is 98 is acted on; any other state ends silently, with the
      // progress already dismissed.
      if (handler.getState() == 98) {
        if (handler.isResultOk()) {
          // The cast requires that this callback is only given to DiaryFetchProtocol requests.
          Diary fetchedDiary = ((DiaryFetchProtocol) handler).getDiary();
          activity.loadDiary(webView, fetchedDiary, false);
        } else {
          ToastUtil.show(activity.getApplicationContext(), handler.getResultMessage());
        }
      }
    } else {
      NetworkToast.checkNetworkAndToast(activity.getApplicationContext());
    }
  }
  
}
