/*
 * Applies the rating filter's selected IdolJob. It shows its job text, refreshes results only when
 * its id differs from ratingId, and always records the selected position.
 */
package com.elnenia.ui.retrieval.activity;

import com.elnenia.data.model.IdolJob;
import com.elnenia.ui.common.view.CardRefreshable;

final class ResultRatingListener implements CardRefreshable
{

    ResultRatingListener(RetrievalResultActivity retrievalresultactivity)
    {
        activity = retrievalresultactivity;
    }

    @Override
    public final void refresh()
    {
        IdolJob idoljob = activity.ratingFilter.getSelectedItem();
        if (idoljob != null)
        {
            activity.filterText.setText(idoljob.getJob());
            // Ids are compared rather than positions, so choosing another entry with the same id
            // does not reload.
            if (activity.ratingId != idoljob.getId())
            {
                activity.ratingId = idoljob.getId();
                activity.refreshResults();
            }
            activity.ratingPosition = activity.ratingFilter.getSelectedPosition();
        }
    }

    final RetrievalResultActivity activity;
}
