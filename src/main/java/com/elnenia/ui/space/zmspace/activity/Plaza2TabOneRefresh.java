package com.elnenia.ui.space.zmspace.activity;

import com.elnenia.ui.common.view.pulltorefresh.RefreshListener;

/**
 * Refresh for the first tab, passing tab1List's pull-down state to access$1200.
 */
final class Plaza2TabOneRefresh
    implements RefreshListener
{

    @Override
    public final void onRefresh()
    {
        com.elnenia.ui.space.zmspace.activity.ZmSpacePlaza2Activity.access$1200(activity, activity.tab1List.isPullDownRefresh());
    }

    final ZmSpacePlaza2Activity activity;

    Plaza2TabOneRefresh(ZmSpacePlaza2Activity zmspaceplaza2activity)
    {
        super();
        activity = zmspaceplaza2activity;
    }
}
