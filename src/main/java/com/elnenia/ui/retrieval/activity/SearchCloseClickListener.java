/*
 * Submits the typed keyword. It switches from filter mode to keyword-result mode, closes the
 * search bar and keyboard, starts a keyword search, then empties the field.
 */
package com.elnenia.ui.retrieval.activity;

import android.view.View;

import com.elnenia.base.util.KeyboardUtil;

final class SearchCloseClickListener
    implements android.view.View.OnClickListener
{

    SearchCloseClickListener(RetrievalResultActivity retrievalresultactivity)
    {
        activity = retrievalresultactivity;
    }

    @Override
    public final void onClick(View view)
    {
        // The keyword is captured first because the field is emptied at the end of this method.
        activity.keyword = activity.searchEdit.getText().toString();
        activity.filterBar.setVisibility(View.GONE);
        activity.isFilterMode = false;
        activity.isSearchResultShown = true;
        activity.clearSuggestions();
        KeyboardUtil.hideKeyboard(activity.searchEdit);
        activity.searchBar.setVisibility(View.GONE);
        activity.titleBar.setVisibility(View.VISIBLE);
        activity.searchButton.setVisibility(View.VISIBLE);
        activity.header.setTitleVisible(true);
        activity.isSearchOpen = false;
        // isFilterMode is already false, so ResultListAdapter.onDataReset also continues later
        // pages through searchByKeyword.
        activity.searchByKeyword(true);
        activity.searchEdit.setText("");
    }

    final RetrievalResultActivity activity;
}
