package com.elnenia.ui.space.zmspace.activity;

import com.elnenia.ui.common.view.pulltorefresh.RefreshListener;

/**
 * Refresh for the second tab, passing tab2List's pull-down state to loadFollowFeed.
 */
final class Plaza2TabTwoRefresh
    implements RefreshListener
{

    @Override
    public final void onRefresh()
    {
        activity.loadFollowFeed(activity.tab2List.isPullDownRefresh());
    }

    final ZmSpacePlaza2Activity activity;

    Plaza2TabTwoRefresh(ZmSpacePlaza2Activity zmspaceplaza2activity)
    {
        super();
        activity = zmspaceplaza2activity;
    }
}
