/*
 * Reloads an acquirement's comment list when the pull-to-refresh view fires, using the owning
 * activity as the request callback.
 */
package com.elnenia.ui.space.activity;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.common.view.pulltorefresh.RefreshListener;

final class AcquirementListRefreshListener implements
		RefreshListener {
	final AcqierementListActivity activity;

	AcquirementListRefreshListener(AcqierementListActivity ctx) {
		this.activity = ctx;
	}

	@Override
	public final void onRefresh() {
		
		// isPullDownRefresh tells the manager which way the list was pulled, and the activity,
		// cast to ApiConfig, receives the response.
		activity.acquirementManager.requestCommentsByTarget((ZmObject) activity.acquirement, activity.pullListView.isPullDownRefresh(), (ApiConfig) activity);

	}
}
