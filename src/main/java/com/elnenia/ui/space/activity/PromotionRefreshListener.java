/*
 * Pull-to-refresh callback that asks the activity's data manager to fetch activities for the
 * current product. PromotionListActivity receives the results.
 */
package com.elnenia.ui.space.activity;

import com.elnenia.ui.common.view.pulltorefresh.RefreshListener;

final class PromotionRefreshListener implements RefreshListener{

	final PromotionListActivity activity;
    
    PromotionRefreshListener(PromotionListActivity promotionListActivity) {
		activity = promotionListActivity;
	}

	@Override
	public final void onRefresh() {
		// The two branches differ only in the flag, which mirrors the grid's pull-down state.
		if(activity.pullToRefreshGrid.isPullDownRefresh()){
			activity.dataManager.fetchActivities(activity.product,true,activity);
		}else{
			activity.dataManager.fetchActivities(activity.product,false,activity);
		}
	}

}
