/*
 * Forwards both data changes and invalidation to WebViewPager.dataSetChanged, so the pager handles
 * them the same way. The constructor taking a byte just delegates to the private one.
 */
package com.elnenia.ui.common.view;

import android.database.DataSetObserver;

final class WebViewPagerDataObserver extends DataSetObserver
{
    final WebViewPager pager;

    private WebViewPagerDataObserver(WebViewPager pager)
    {
        super();
        this.pager = pager;
    }

    WebViewPagerDataObserver(WebViewPager pager, byte marker)
    {
        this(pager);
    }

    @Override
    public void onChanged()
    {
        pager.dataSetChanged();
    }

    @Override
    public void onInvalidated()
    {
        pager.dataSetChanged();
    }
}
