/*
 * Treats a change and an invalidation of the adapter data the same way: the ThreeList refreshes
 * its items, then is redrawn and laid out again.
 */
package com.elnenia.ui.common.view;

import android.database.DataSetObserver;

final class ThreeListDataObserver extends DataSetObserver
{
    final ThreeList list;

    ThreeListDataObserver(ThreeList list)
    {
        super();
        this.list = list;
    }

    @Override
    public void onChanged()
    {
        list.refreshItems();
        list.invalidate();
        list.requestLayout();
    }

    @Override
    public void onInvalidated()
    {
        list.refreshItems();
        list.invalidate();
        list.requestLayout();
    }
}
