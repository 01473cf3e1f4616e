/*
 * On pull-to-refresh, asks the activity's media repository for the idol's items. It passes whether
 * the gesture was a pull-down, and the activity as the receiver of the result.
 */
package com.elnenia.ui.space.activity;

import com.elnenia.ui.common.view.pulltorefresh.RefreshListener;

final class MultimediaRefreshListener
    implements RefreshListener
{

    MultimediaRefreshListener(MultimediaListActivity multimedialistactivity)
    {
        activity = multimedialistactivity;
    }

    @Override
    public final void onRefresh()
    {
        activity.mediaRepository.requestReplies(activity.idol, activity.refreshGrid.isPullDownRefresh(), activity);
    }

    final MultimediaListActivity activity;
}
