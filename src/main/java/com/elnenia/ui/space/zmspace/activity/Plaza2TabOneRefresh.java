package com.elnenia.ui.space.zmspace.activity;

import com.elnenia.ui.common.view.pulltorefresh.RefreshListener;

/**
 * Refresh for the first tab, passing tab1List's pull-down state to loadNewFeed.
 */
final class Plaza2TabOneRefresh
    implements RefreshListener
{

    @Override
    public final void onRefresh()
    {
        activity.loadNewFeed(activity.tab1List.isPullDownRefresh());
    }

    final ZmSpacePlaza2Activity activity;

    Plaza2TabOneRefresh(ZmSpacePlaza2Activity zmspaceplaza2activity)
    {
        super();
        activity = zmspaceplaza2activity;
    }
}
