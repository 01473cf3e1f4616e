/*
 * Adapts CardRefreshable to the activity by forwarding each refresh to reloadResults(true).
 */
package com.elnenia.ui.retrieval.activity;

import com.elnenia.ui.common.view.CardRefreshable;

final class ResultReloadListener implements CardRefreshable
{

    ResultReloadListener(RetrievalResultActivity retrievalresultactivity)
    {
        activity = retrievalresultactivity;
    }

    @Override
    public final void refresh()
    {
        activity.reloadResults(true);
    }

    final RetrievalResultActivity activity;
}
