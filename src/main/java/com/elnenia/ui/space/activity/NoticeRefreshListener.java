package com.elnenia.ui.space.activity;

import com.elnenia.ui.common.view.pulltorefresh.RefreshListener;

final class NoticeRefreshListener
    implements RefreshListener
{

    NoticeRefreshListener(NoticeActivity noticeactivity)
    {
        activity = noticeactivity;
    }

    @Override
    public final void onRefresh()
    {
        // Refreshes notices for the current source and type. Results come back to the activity.
        activity.dataService.requestNotices(activity.sourceId, activity.sourceType, activity.noticeResult, activity);
    }

    final NoticeActivity activity;
}
