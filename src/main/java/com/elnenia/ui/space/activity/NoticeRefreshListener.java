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
        // Refreshes notices for the current source, type and item key. Results come back to the
        // activity.
        activity.noticeManager.refresh(activity.sourceId, activity.sourceType, activity.itemKey, activity);
    }

    final NoticeActivity activity;
}
