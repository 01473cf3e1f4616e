/*
 * Pull-to-refresh callback that asks DataManager for the visited records of the activity's
 * passedRecord. The activity itself receives the response.
 */
package com.elnenia.ui.space.zmspace.activity;


import com.elnenia.data.cache.DataManager;
import com.elnenia.ui.common.view.pulltorefresh.RefreshListener;

/**
 * 刷新过客记录
 */
final class PassedRecordRefreshListener implements RefreshListener {
	
	final PassedRecordActivity activity;
	
	PassedRecordRefreshListener(PassedRecordActivity activity) {
		this.activity = activity;
	}

	public void onRefresh() {
		// The current refresh direction, pull-down or not, is passed along with the request.
		DataManager.getInstance(activity).requestVisitedRecords(
				activity.passedRecord,
				activity.refreshView.isPullDownRefresh(),
				activity);
	}
}
