/*
 * On pull-to-refresh, asks the activity's diary loader for the space's diaries, passing whether
 * the gesture was a pull-down and the activity itself as the last argument.
 */
package com.elnenia.ui.space.zmspace.activity;

import com.elnenia.ui.common.view.pulltorefresh.RefreshListener;

final class DiaryRefreshListener
    implements RefreshListener
{

    @Override
    public final void onRefresh()
    {
        activity.diaryLoader.requestDiaries(activity.spaceInfo, activity.listView.isPullDownRefresh(), activity);
    }

    final ZmSpaceDiaryListActivity activity;

    DiaryRefreshListener(ZmSpaceDiaryListActivity zmspacediarylistactivity)
    {
        super();
        activity = zmspacediarylistactivity;
    }
}
