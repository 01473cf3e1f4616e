/*
 * Response callback for a diary delete request made from DiaryPlazaInfoActivity. On success it
 * removes the diary it was built with from the activity's list, then either closes the activity
 * when the list is empty or refreshes the list and topbar. Any failure is reported by a toast.
 */
package com.elnenia.ui.space.zmspace.activity;

import com.elnenia.R;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.model.Diary;
import com.elnenia.ui.common.view.ToastUtil;

final class DiaryDeleteCallback implements ApiConfig {
	
	final DiaryPlazaInfoActivity activity;

	private Diary diary;

	public DiaryDeleteCallback(DiaryPlazaInfoActivity activity, Diary diary) {
		this.activity = activity;
		this.diary = diary;
	}

	public void onRequestStart(ProtocolHandlerBase arg0) {

	}

	public void onResponse(ProtocolHandlerBase handler) {

		// Progress is closed before any branch, so it goes away on every outcome.
		activity.dismissProgress();

		// 判断请求是否成功
		if (handler.isRequestOk()) {
			// 判断结果是否正常
			if (handler.isResultOk()) {

				// 显示提示并从列表中移除日记
				ToastUtil.show(activity.getApplicationContext(),
						R.string.delete_succeeded);
				// This removes the same diary object that was passed in at construction.
				activity.diaries.remove(diary);
				if (activity.diaries.size() <= 0) {
					
					activity.finish();
                
				} else {
					// 刷新列表
					activity.refreshDiaries();
					activity.updateTopbar();
				}

			} else {
				// The server rejected the delete, so its own message is shown.
				ToastUtil.show(activity.getApplicationContext(),
						handler.getResultMessage());
			}

		} else {
			ToastUtil.show(activity.getApplicationContext(), R.string.request_failed);
		}

	}
}
