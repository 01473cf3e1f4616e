/*
 * Stores the count filter's selection as selectedCount and shows its label. Results are refreshed
 * only when the selected position changed.
 */
package com.elnenia.ui.retrieval.activity;

import com.elnenia.ui.common.view.CardRefreshable;

final class ResultCountChangeListener implements CardRefreshable
{

    ResultCountChangeListener(RetrievalResultActivity retrievalresultactivity)
    {
        activity = retrievalresultactivity;
    }

    @Override
    public final void refresh()
    {
        activity.selectedCount = activity.countFilter.getSelectedItem();
        if (activity.selectedCount != null)
        {
            activity.filterText.setText(activity.selectedCount.getLabel());
            // The comparison runs before countPosition is updated, so reselecting the same
            // position updates the label without reloading.
            if (activity.countPosition != activity.countFilter.getSelectedPosition())
                activity.refreshResults();
            activity.countPosition = activity.countFilter.getSelectedPosition();
        }
    }

    final RetrievalResultActivity activity;
}
