package com.elnenia.ui.retrieval.activity;

import android.content.Context;
import android.util.AttributeSet;

import com.elnenia.ui.common.view.PullToRefreshListView;

/**
 * The result list: pull down to reload, scroll to the end for the next page; a footer row says
 * more is coming.
 */
public class ResultListView extends PullToRefreshListView
{

    public ResultListView(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
    }

    /** Whether the end of the list offers the next page. */
    public final void setFooterVisible(boolean flag)
    {
        setReachedEnd(!flag);
    }

    /** A page arrived: the header and footer go back to rest. */
    public final void onLoadComplete()
    {
        onRefreshComplete();
        onLoadMoreComplete();
    }
}
