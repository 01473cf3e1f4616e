/*
 * Callback for a diary fetch made while a diary is shown in a VideoWebView. It first closes the
 * activity's progress. When the response state is 98 and the result is fine, it passes the fetched
 * diary and the stored web view to the activity's loadDiary.
 */
package com.elnenia.ui.space.zmspace.activity;

import com.elnenia.base.exception.NetworkToast;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.protocol.DiaryFetchProtocol;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.model.Diary;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.common.view.VideoWebView;

final class DiaryVideoCallback implements ApiConfig{
	
	final DiaryPlazaInfoActivity activity;

	private VideoWebView webView;

	private Diary diary;

	public DiaryVideoCallback(DiaryPlazaInfoActivity activity, VideoWebView webView, Diary diary) {
		this.activity = activity;
		this.webView = webView;
		this.diary = diary;
	}

	public void onRequestStart(ProtocolHandlerBase handler) {

	}

	public void onResponse(ProtocolHandlerBase handler) {

		this.activity.dismissProgress();

		// 判断请求是否成功
		if (handler.isRequestOk()) {

			// Any state other than 98 is ignored, and progress has already been closed by then.
			switch (handler.getState()) {
			case 98: {
				// 判断结果是否正常
				if (handler.isResultOk()) {

					// The cast relies on a state 98 response coming from a DiaryFetchProtocol.
					Diary diaryref = ((DiaryFetchProtocol) handler).getDiary();

					this.activity.loadDiary(this.webView, diaryref, false);

				} else {
					ToastUtil.show(this.activity.getApplicationContext(), handler.getResultMessage());
				}

				break;
			}

			}

		} else {
			// For a failed transport, the network check toast is shown rather than a server
			// message.
			NetworkToast.checkNetworkAndToast(this.activity.getApplicationContext());
		}
	}
}
