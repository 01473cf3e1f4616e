/*
 * Pull-to-refresh callback that requests records for RecommendBottomListActivity from the
 * activity's data service. It passes the grid's pull-down state and uses the activity as the
 * result receiver.
 */
package com.elnenia.ui.space.activity;

import com.elnenia.ui.common.view.pulltorefresh.RefreshListener;

final class RecommendBottomListRefreshListener implements RefreshListener {

	final RecommendBottomListActivity activity;
	
	RecommendBottomListRefreshListener(
			RecommendBottomListActivity recommendBottomListActivity) {
		activity = recommendBottomListActivity;
	}

	@Override
	public final void onRefresh() {
        // Source type "quanzi" uses requestZmObjectRecords, with pageNo passed twice.
        // Any other sourceType, including null, uses requestZmObjectsByIds.
        if("quanzi".equals(activity.sourceType)){
    		// This request also carries pageSize, zoneId and the current user, which the ids-based
    		// request does not take.
    		activity.dataService.requestZmObjectRecords(activity.pageNo,activity.pageNo,activity.ownerId,activity.pageSize,activity.zoneId,activity.currentUser,activity.refreshGrid.isPullDownRefresh(),activity);
        }else {
        	activity.dataService.requestZmObjectsByIds(activity.ownerId,activity.pageNo, activity.refreshGrid.isPullDownRefresh(),activity);
        }
	}

}
