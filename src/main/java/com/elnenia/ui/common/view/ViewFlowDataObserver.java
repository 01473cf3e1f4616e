/*
 * On a data change, searches the adapter for the item equal to the child view at
 * currentBufferIndex, stores its index as currentAdapterIndex, then resets the views. If nothing
 * matches, the previous index is kept. Invalidation is ignored.
 */
package com.elnenia.ui.common.view;

import android.database.DataSetObserver;
import android.view.View;

final class ViewFlowDataObserver extends DataSetObserver
{
    final ViewFlow flow;

    ViewFlowDataObserver(ViewFlow flow)
    {
        super();
        this.flow = flow;
    }

    @Override
    public void onChanged()
    {
        View v = flow.getChildAt(flow.currentBufferIndex);
        if (v != null)
        {
            for (int i = 0; i < flow.adapter.getCount(); i++)
            {
                if (v.equals(flow.adapter.getItem(i)))
                {
                    flow.currentAdapterIndex = i;
                    break;
                }
            }
        }
        flow.resetViews();
    }

    @Override
    public void onInvalidated()
    {
    }
}
