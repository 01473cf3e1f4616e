package com.elnenia.ui.usercenter.data.activity;

import com.elnenia.ui.common.view.pulltorefresh.RefreshListener;

/**
 * Pull on the album grid: asks for the album's photos again. The activity receives the response
 * (state 88).
 */
final class GridRefreshListener implements RefreshListener {
    final AlbumListActivity activity;

    GridRefreshListener(AlbumListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        // A pull from the top starts again from the first page; a pull at the end appends the next one.
        activity.profileCache.requestItems(activity.albumId, activity.gridContainer.isPullDownRefresh(), activity);
    }
}
