/*
 * Base ViewPager adapter over a list. Subclasses build each page in createItem, pages are capped
 * at maxCount, and each page takes 1/pagesPerScreen of the pager width so several show at once.
 * getItemPosition returns POSITION_NONE, so a data-set change makes the pager recreate every page.
 */
package com.elnenia.ui.common.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class ZmVpAdapter<T> extends PagerAdapter {

    protected Context context;
    protected List<T> items;
    private float pageWidth;
    protected float pagesPerScreen;
    protected int maxCount;

    public ZmVpAdapter(Context context, List<T> item, int pagesPerScreen, int maxCount) {
        this.context = context;
        this.items = item;
        this.pagesPerScreen = pagesPerScreen;
        // For example, pagesPerScreen 3 gives each page 0.333 of the width; the float division
        // keeps the fraction.
        this.pageWidth = 1.0f / pagesPerScreen;
        this.maxCount = maxCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (items.size() >= position) {
            return createItem(container,items.get(position), position);
        }
        return null;
    }

    /**
     * Must add the page view to container and return that same view, because isViewFromObject
     * compares by identity and destroyItem removes the object as a View.
     */
    public abstract Object createItem(ViewGroup container,T t, int position);

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewGroup) container).removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object object) {
        return arg0 == ((View) object);
    }

    @Override
    public int getCount() {

        // For example, 10 items with maxCount 6 show 6 pages.
        return  Math.min(items.size(),maxCount);
    }

    @Override
    public float getPageWidth(int position) {
        return pageWidth;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }
}
