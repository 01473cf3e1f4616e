/*
 * Keeps a SpaceAdapterView's item counts and selection in step with its adapter. onChanged records
 * the old and new counts, then either restores the state saved at invalidation or calls
 * rememberSyncState. onInvalidated saves state when ids are stable, then clears the count and both
 * current and pending selections. Both paths end by checking focus and requesting a layout.
 */
package com.elnenia.ui.common.view;

import android.database.DataSetObserver;
import android.os.Parcelable;

final class AdapterDataObserver extends DataSetObserver
{
    private Parcelable savedState = null;

    final SpaceAdapterView view;

    AdapterDataObserver(SpaceAdapterView view)
    {
        super();
        this.view = view;
    }

    @Override
    public void onChanged()
    {
        view.dataChanged = true;
        view.oldItemCount = view.itemCount;
        view.itemCount = view.getAdapter().getCount();

        // Restore the saved state when an empty adapter has been repopulated
        // with new data.
        if (view.getAdapter().hasStableIds() && savedState != null && view.oldItemCount == 0 && view.itemCount > 0)
        {
            view.onRestoreInstanceState(savedState);
            // Clearing it means the saved state is restored at most once, on the first refill from
            // zero items.
            savedState = null;
        }
        else
        {
            view.rememberSyncState();
        }

        view.checkFocus();
        view.requestLayout();
    }

    @Override
    public void onInvalidated()
    {
        view.dataChanged = true;

        if (view.getAdapter().hasStableIds())
        {
            savedState = view.onSaveInstanceState();
        }

        // Data is invalid so we should reset our state
        view.oldItemCount = view.itemCount;
        view.itemCount = 0;
        view.selectedPosition = -1;
        view.selectedRowId = Long.MIN_VALUE;
        view.nextSelectedPosition = -1;
        view.nextSelectedRowId = Long.MIN_VALUE;
        view.needSync = false;

        view.checkSelectionChanged();
        view.checkFocus();
        view.requestLayout();
    }
}
