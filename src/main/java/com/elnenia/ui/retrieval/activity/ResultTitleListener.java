/*
 * Applies the area filter. It takes the selected child, or the parent when no child is picked,
 * shows its name in areaText, and refreshes results when the resulting id differs from areaId.
 */
package com.elnenia.ui.retrieval.activity;

import com.elnenia.ui.common.view.CardRefreshable;

final class ResultTitleListener implements CardRefreshable
{

    ResultTitleListener(RetrievalResultActivity retrievalresultactivity)
    {
        activity = retrievalresultactivity;
    }

    @Override
    public final void refresh()
    {
        activity.selectedArea = activity.areaFilter.getSelectedChild();
        // An id of -1 means no specific child was picked; fall back to the parent selection
        if (activity.selectedArea != null && activity.selectedArea.getId() != -1L)
            activity.areaText.setText(activity.selectedArea.getName());
        else
        if ((activity.selectedArea = activity.areaFilter.getSelectedParent()) != null)
            activity.areaText.setText(activity.selectedArea.getName());
        if (activity.selectedArea != null && activity.areaId != activity.selectedArea.getId())
        {
            RetrievalResultActivity retrievalresultactivity = activity;
            long id;
            // A chosen area whose own id is -1 stores defaultAreaId instead. For example, a parent
            // with id -1 and defaultAreaId 10 sets areaId to 10.
            if (activity.selectedArea.getId() != -1L)
                id = activity.selectedArea.getId();
            else
                id = activity.defaultAreaId;
            retrievalresultactivity.areaId = id;
            activity.refreshResults();
        }
    }

    final RetrievalResultActivity activity;
}
