/*
 * Pull-to-refresh callback that asks the data service for a page of objects by ownerType, extraId
 * and ownerId. It passes the grid's pull-down state and uses the activity as the receiver.
 */
package com.elnenia.ui.space.activity;

import com.elnenia.ui.common.view.pulltorefresh.RefreshListener;

final class RecommendUpListRefreshListener implements RefreshListener {

    final RecommendUpListActivity activity;

	RecommendUpListRefreshListener(
			RecommendUpListActivity recommendUpListActivity) {
		activity = recommendUpListActivity;
	}

	@Override
	public final void onRefresh() {
		activity.dataService.requestZmObjectPage(activity.ownerType,activity.extraId, activity.ownerId,activity.refreshGrid.isPullDownRefresh(), activity);
	}
	
}
