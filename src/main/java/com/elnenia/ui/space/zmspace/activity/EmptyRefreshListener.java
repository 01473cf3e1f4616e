package com.elnenia.ui.space.zmspace.activity;

import com.elnenia.ui.common.view.pulltorefresh.RefreshListener;

/**
 * 空刷新器监听
 *
 */
final class EmptyRefreshListener implements RefreshListener
{
	final ZmSpaceVedioListActivity activity;
	
	EmptyRefreshListener(ZmSpaceVedioListActivity av)
    {
		super();
    	activity = av;
    }

    /**
     * Reloads the list, from the start on a pull-down.
     */
    @Override
	public final void onRefresh()
    {
    	activity.loadVideos(activity.gridContainer.isPullDownRefresh());
    }
}
