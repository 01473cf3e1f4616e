package com.elnenia.ui.space.zmspace.activity;

import com.elnenia.ui.common.view.pulltorefresh.RefreshListener;

/**
 * Pull-to-refresh for comments, passing whether the gesture was a pull-down to access$1400.
 */
final class CommentRefreshListener
    implements RefreshListener
{

    @Override
    public final void onRefresh()
    {
        com.elnenia.ui.space.zmspace.activity.ZmSpaceCommentActivity.access$1400(activity, activity.listView.isPullDownRefresh());
    }

    final ZmSpaceCommentActivity activity;

    CommentRefreshListener(ZmSpaceCommentActivity zmspacecommentactivity)
    {
        super();
        activity = zmspacecommentactivity;
    }
}
