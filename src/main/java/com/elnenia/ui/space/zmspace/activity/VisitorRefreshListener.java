/*
 * On pull-to-refresh, calls the static ZmSpaceVisitorActivity.loadVisitors with the activity and
 * whether the gesture on refreshList was a pull-down.
 */
package com.elnenia.ui.space.zmspace.activity;

import com.elnenia.ui.common.view.pulltorefresh.RefreshListener;

final class VisitorRefreshListener implements RefreshListener
{
	final ZmSpaceVisitorActivity activity;
	
	VisitorRefreshListener(ZmSpaceVisitorActivity av)
    {
		super();
    	activity = av;
    }

    @Override
	public final void onRefresh()
    {
    	ZmSpaceVisitorActivity.loadVisitors(activity, activity.refreshList.isPullDownRefresh());
    }
}
