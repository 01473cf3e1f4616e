/*
 * Switches the search area between history and suggestions as the text changes. Non-empty text
 * shows the suggestion panel with a prompt echoing the text and loads suggestions. Empty text
 * shows the history panel and clears suggestions.
 */
package com.elnenia.ui.retrieval.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class SearchTextWatcher
    implements TextWatcher
{

    SearchTextWatcher(RetrievalResultActivity retrievalresultactivity)
    {
        activity = retrievalresultactivity;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
        // The text is read from the field rather than the callback's CharSequence. Both already
        // hold the new text when onTextChanged runs.
        activity.searchText = activity.searchEdit.getText().toString();
        if (activity.searchText != null && !"".equals(activity.searchText))
        {
            activity.historyPanel.setVisibility(View.GONE);
            activity.suggestionPanel.setVisibility(View.VISIBLE);
            activity.searchPromptText.setText((new StringBuilder("\u641C\u7D22   \"")).append(activity.searchText).append("\"").toString());
            activity.suggestionList.setFocusable(false);
            // This runs on every text change, so each keystroke issues a fresh suggestion load.
            activity.loadSuggestions();
            return;
        } else
        {
            activity.historyPanel.setVisibility(View.VISIBLE);
            activity.suggestionPanel.setVisibility(View.GONE);
            activity.clearSuggestions();
            return;
        }
    }

    final RetrievalResultActivity activity;
}
