/*
 * Accessibility support for SpaceViewPager. Events and node info carry its class name, and the
 * node is marked scrollable when there are at least two pages. Forward and backward scroll actions
 * are offered and carried out by moving currentItem by one page. The same bounds decide both which
 * actions are advertised and whether a requested action runs, so the two always agree.
 */
package com.elnenia.ui.common.view;

import android.os.Bundle;
import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

/**
 * ViewPager's extra accessibility features.
 */
final class ViewPagerAccessibilityDelegate extends AccessibilityDelegateCompat
{
    final SpaceViewPager pager;

    ViewPagerAccessibilityDelegate(SpaceViewPager pager)
    {
        super();
        this.pager = pager;
    }

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event)
    {
        super.onInitializeAccessibilityEvent(host, event);
        event.setClassName(SpaceViewPager.class.getName());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info)
    {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(SpaceViewPager.class.getName());
        info.setScrollable(this.pager.adapter != null
		        && this.pager.adapter.getCount() > 1);
        // Forward is offered only when a next page exists. With 3 pages, items 0 and 1 qualify,
        // but item 2 does not.
        if (this.pager.adapter != null && this.pager.currentItem >= 0
		        && this.pager.currentItem < this.pager.adapter.getCount() - 1)
        {
            info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD);
        }
        // Backward needs a previous page within range. With 3 pages, items 1 and 2 qualify, but
        // item 0 never does.
        if (this.pager.adapter != null && this.pager.currentItem > 0
		        && this.pager.currentItem < this.pager.adapter.getCount())
        {
            info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD);
        }
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args)
    {
        // Actions the base delegate has already handled count as done, without any paging.
        if (super.performAccessibilityAction(host, action, args))
        {
            return true;
        }
        switch (action)
        {
            case AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD:
            {
                if (this.pager.adapter != null
				        && this.pager.currentItem >= 0
				        && this.pager.currentItem < this.pager.adapter.getCount() - 1)
                {
                    this.pager.setCurrentItem(this.pager.currentItem + 1);
                    return true;
                }
            }
                // A forward request on the last page, or with no adapter, falls through to here
                // and is refused.
                return false;
            case AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD:
            {
                if (this.pager.adapter != null && this.pager.currentItem > 0
				        && this.pager.currentItem < this.pager.adapter.getCount())
                {
                    this.pager.setCurrentItem(this.pager.currentItem - 1);
                    return true;
                }
            }
                return false;
        }
        return false;
    }
}
