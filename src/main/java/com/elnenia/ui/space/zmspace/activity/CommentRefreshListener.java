package com.elnenia.ui.space.zmspace.activity;

import com.elnenia.ui.common.view.pulltorefresh.RefreshListener;

/**
 * Pull-to-refresh for comments, passing whether the gesture was a pull-down to loadComments.
 */
final class CommentRefreshListener
    implements RefreshListener
{

    @Override
    public final void onRefresh()
    {
        activity.loadComments(activity.listView.isPullDownRefresh());
    }

    final ZmSpaceCommentActivity activity;

    CommentRefreshListener(ZmSpaceCommentActivity zmspacecommentactivity)
    {
        super();
        activity = zmspacecommentactivity;
    }
}
