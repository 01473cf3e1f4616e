package com.elnenia.ui.space.activity;

import com.elnenia.ui.common.view.pulltorefresh.RefreshListener;

final class SpaceImageShowRefreshListener implements RefreshListener {

	final SpaceImageShowListActivity activity;
	
	SpaceImageShowRefreshListener(
			SpaceImageShowListActivity spaceImageShowListActivity) {
		activity = spaceImageShowListActivity;
	}

	@Override
	public final void onRefresh() {
		// Passes whether the grid is mid pull-to-refresh, so fetchReplies can tell the two loads
		// apart.
		activity.diaryManager.fetchReplies(activity.item,activity.refreshGrid.isPullDownRefresh(), activity);
	}

}
