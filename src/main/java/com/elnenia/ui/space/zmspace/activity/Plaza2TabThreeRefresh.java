/*
 * Refresh for the third tab, passing tab3List's pull-down state to loadCardPage, so a pull-down
 * and a pull-up call the same loader with different flags.
 */
package com.elnenia.ui.space.zmspace.activity;

import com.elnenia.ui.common.view.pulltorefresh.RefreshListener;

final class Plaza2TabThreeRefresh
    implements RefreshListener
{

    @Override
    public final void onRefresh()
    {
        activity.loadCardPage(activity.tab3List.isPullDownRefresh());
    }

    final ZmSpacePlaza2Activity activity;

    Plaza2TabThreeRefresh(ZmSpacePlaza2Activity zmspaceplaza2activity)
    {
        super();
        activity = zmspaceplaza2activity;
    }
}
