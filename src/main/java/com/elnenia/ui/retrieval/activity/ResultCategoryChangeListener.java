/*
 * Applies a category choice: a newly selected name is stored with its position, shown in
 * filterText, and the results are refreshed.
 */
package com.elnenia.ui.retrieval.activity;

import com.elnenia.ui.common.view.CardRefreshable;

final class ResultCategoryChangeListener implements CardRefreshable
{

    ResultCategoryChangeListener(RetrievalResultActivity retrievalresultactivity)
    {
        activity = retrievalresultactivity;
    }

    @Override
    public final void refresh()
    {
        // categoryName must be non-null, since equals is called on it. Reselecting the same name
        // does nothing.
        if (!activity.categoryName.equals(activity.categoryFilter.getSelectedItem()))
        {
            activity.categoryName = activity.categoryFilter.getSelectedItem();
            activity.categoryPosition = activity.categoryFilter.getSelectedPosition();
            activity.filterText.setText(activity.categoryName);
            activity.refreshResults();
        }
    }

    final RetrievalResultActivity activity;
}
