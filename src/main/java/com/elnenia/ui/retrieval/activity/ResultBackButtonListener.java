/*
 * Back handler that unwinds one level per press: keyword results go back to filtered results, an
 * open search bar goes back to the title bar, and otherwise the activity finishes.
 */
package com.elnenia.ui.retrieval.activity;

import android.view.View;

import com.elnenia.base.util.KeyboardUtil;

final class ResultBackButtonListener
    implements android.view.View.OnClickListener
{

    ResultBackButtonListener(RetrievalResultActivity retrievalresultactivity)
    {
        activity = retrievalresultactivity;
    }

    @Override
    public final void onClick(View view)
    {
        // isFilterMode is set again before refreshResults. ResultListAdapter.onDataReset reads
        // this flag to choose loadFilterResults over searchByKeyword for later pages.
        if (activity.isSearchResultShown)
        {
            activity.filterBar.setVisibility(View.VISIBLE);
            activity.isFilterMode = true;
            activity.refreshResults();
            activity.isSearchResultShown = false;
            activity.restoreFilterState();
            return;
        }
        // Reverses exactly what SearchOpenClickListener changed, and also clears suggestions and
        // text. Only when neither flag is set does back leave the activity.
        if (activity.isSearchOpen)
        {
            KeyboardUtil.hideKeyboard(activity.searchEdit);
            activity.searchBar.setVisibility(View.GONE);
            activity.titleBar.setVisibility(View.VISIBLE);
            activity.searchButton.setVisibility(View.VISIBLE);
            activity.header.setTitleVisible(true);
            activity.clearSuggestions();
            activity.searchEdit.setText("");
            activity.isSearchOpen = false;
            return;
        } else
        {
            activity.finish();
            return;
        }
    }

    final RetrievalResultActivity activity;
}
