/*
 * Base adapter for a pager. Subclasses supply the page count and decide whether a view belongs to
 * an item object. They must also override instantiateItem and destroyItem, whose defaults throw
 * UnsupportedOperationException. Observers registered through the package-private methods are
 * called on every notifyDataSetChanged.
 */
package com.elnenia.ui.common.view;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public abstract class SpacePagerAdapter
{
    private DataSetObservable observable = new DataSetObservable();

    /**
     * Return the number of views available.
     */
    public abstract int getCount();

    public Object instantiateItem(ViewGroup container, int position)
    {
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    public void destroyItem(View container, Object object)
    {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    public abstract boolean isViewFromObject(View view, Object object);

    /**
     * Returns -1 unless overridden.
     */
    public int getItemPosition()
    {
        return -1;
    }

    /**
     * Notifies the registered observers that the data backing this adapter has changed.
     */
    public final void notifyDataSetChanged()
    {
        this.observable.notifyChanged();
    }

    /**
     * Only classes in this package can attach or detach observers; outside code can only trigger a
     * notification.
     */
    final void registerDataSetObserver(DataSetObserver observer)
    {
        this.observable.registerObserver(observer);
    }

    final void unregisterDataSetObserver(DataSetObserver observer)
    {
        this.observable.unregisterObserver(observer);
    }
}
