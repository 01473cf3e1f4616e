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
     * Does nothing, so a pull-to-refresh on this list starts no load.
     */
    @Override
	public final void onRefresh()
    {
    	
    }
}
