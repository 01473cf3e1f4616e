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
        // Source type "quanzi" uses the similar-recommendation loader, with pageNo passed twice.
        // Any other sourceType, including null, uses loadRecommends.
        if("quanzi".equals(activity.sourceType)){
    		activity.recommendDataManager.loadSimilarRecommends(activity.pageNo,activity.pageNo,activity.ownerId,activity.pageSize,activity.zoneId,activity.currentUser,activity.refreshGrid.isRefreshing(),activity);
        }else {
        	activity.recommendDataManager.loadRecommends(activity.ownerId,activity.pageNo, activity.refreshGrid.isRefreshing(),activity);
        }
	}

}
