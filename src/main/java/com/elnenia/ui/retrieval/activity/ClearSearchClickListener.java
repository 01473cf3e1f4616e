/*
 * Click handler that empties the owning RetrievalResultActivity's search field, which also
 * notifies any TextWatcher attached to that field.
 */
package com.elnenia.ui.retrieval.activity;

import android.view.View;

final class ClearSearchClickListener
    implements android.view.View.OnClickListener
{

    ClearSearchClickListener(RetrievalResultActivity retrievalresultactivity)
    {
        activity = retrievalresultactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.searchEdit.setText("");
    }

    final RetrievalResultActivity activity;
}
