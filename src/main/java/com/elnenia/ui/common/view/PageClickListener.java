/*
 * Click listener bound at construction to a SpaceViewPager and to the ItemInfo of one page. On
 * each click it checks whether the pager has a PagerListener set, and reads the page's position
 * only then.
 */
package com.elnenia.ui.common.view;

import android.view.View;

final class PageClickListener implements View.OnClickListener
{
    final SpaceViewPager pager;

    private final ItemInfo itemInfo;

    PageClickListener(SpaceViewPager pager, ItemInfo itemInfo)
    {
        this.pager = pager;
        this.itemInfo = itemInfo;
    }

    @Override
    public void onClick(View v)
    {
        if (this.pager.pagerListener != null)
        {
            PagerListener listener = this.pager.pagerListener;
            SpaceViewPager mPager = this.pager;
            int position = itemInfo.position;
        }
    }
}
