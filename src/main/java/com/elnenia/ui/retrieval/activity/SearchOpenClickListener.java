/*
 * Opens the search bar in place of the title bar and search button, hides the header title, shows
 * the keyboard on an empty field and sets isSearchOpen. ResultBackButtonListener relies on that
 * flag to undo these changes.
 */
package com.elnenia.ui.retrieval.activity;

import android.view.View;

import com.elnenia.base.util.KeyboardUtil;

final class SearchOpenClickListener
    implements android.view.View.OnClickListener
{

    SearchOpenClickListener(RetrievalResultActivity retrievalresultactivity)
    {
        activity = retrievalresultactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.searchEdit.setFocusable(true);
        activity.searchBar.setVisibility(View.VISIBLE);
        activity.titleBar.setVisibility(View.GONE);
        activity.searchButton.setVisibility(View.GONE);
        activity.header.setTitleVisible(false);
        KeyboardUtil.showKeyboard(activity.searchEdit);
        activity.searchEdit.setText("");
        activity.isSearchOpen = true;
    }

    final RetrievalResultActivity activity;
}
