/*
 * Fetches the joke list again when the elevator screen's pull-to-refresh fires, passing the pull
 * direction and using the activity as callback.
 */
package com.elnenia.ui.space.activity;

import com.elnenia.ui.common.view.pulltorefresh.RefreshListener;

final class ElevatorRefreshListener implements RefreshListener {
	final ElevatorActivity activity;

	ElevatorRefreshListener(ElevatorActivity ctx) {
		this.activity = ctx;
	}

	@Override
	public final void onRefresh() {
		activity.diaryManager.fetchJokes(activity.refreshListView.isPullDownRefresh(), activity);
	}
}
