/*
 * Re-fetches the articles of the activity's spaceProduct on pull-to-refresh. It passes true for a
 * pull-down gesture and false otherwise, and the activity receives the result.
 */
package com.elnenia.ui.space.activity;

import com.elnenia.ui.common.view.pulltorefresh.RefreshListener;

final class ProductRefreshListener
    implements RefreshListener
{

    ProductRefreshListener(ProductListActivity productlistactivity)
    {
        activity = productlistactivity;
    }

    @Override
    public final void onRefresh()
    {
        if(activity.pullToRefreshGrid.isPullDownRefresh())
        {
            activity.dataManager.fetchArticles(activity.spaceProduct, true, activity);
            return;
        } else
        {
            activity.dataManager.fetchArticles(activity.spaceProduct, false, activity);
            return;
        }
    }

    final ProductListActivity activity;
}
