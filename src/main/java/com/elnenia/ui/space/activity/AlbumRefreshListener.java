package com.elnenia.ui.space.activity;

import com.elnenia.ui.common.view.pulltorefresh.RefreshListener;

final class AlbumRefreshListener implements RefreshListener {

	final AlbumActivity activity;
	
	AlbumRefreshListener(AlbumActivity albumActivity) {
		activity = albumActivity;
	}

	@Override
	public final void onRefresh() {
		// Forwards whether the grid is mid pull-to-refresh, so fetchReplies can tell which kind of
		// load this is.
		activity.diaryManager.fetchReplies(activity.album, activity.pullGridView.isPullDownRefresh(), activity);
	}
	
}
