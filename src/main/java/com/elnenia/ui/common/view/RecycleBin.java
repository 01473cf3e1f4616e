/*
 * Holds detached child views of a SpaceAbsSpinner, keyed by position, so they can be reused.
 * Adding a view at a position replaces any earlier view there. Taking a view removes it, so each
 * scrap view is handed out at most once. clearScrap removes every remaining view from the spinner
 * and then empties the store.
 */
package com.elnenia.ui.common.view;

import android.util.SparseArray;
import android.view.View;

final class RecycleBin
{
    private final SparseArray<View> mScrapViews;

    final SpaceAbsSpinner spinner;

    RecycleBin(SpaceAbsSpinner spinner)
    {
        this.spinner = spinner;
        mScrapViews = new SparseArray<View>();
    }

    public void addScrapView(int position, View v)
    {
        mScrapViews.put(position, v);
    }

    View takeScrapView(int position)
    {
        View result = mScrapViews.get(position);
        if (result != null)
        {
            mScrapViews.delete(position);
        }
        return result;
    }

    void clearScrap()
    {
        final SparseArray<View> scrapViews = mScrapViews;
        final int count = scrapViews.size();
        for (int i = 0; i < count; i++)
        {
            final View view = scrapViews.valueAt(i);
            if (view != null)
            {
                spinner.removeDetachedView(view, true);
            }
        }
        scrapViews.clear();
    }
}
