package com.elnenia.ui.retrieval.activity;

import android.widget.TextView;

/**
 * The title of the result screen, hidden while the search bar is open.
 */
final class ResultHeader
{

    ResultHeader(TextView textview)
    {
        titleView = textview;
    }

    final void setTitleVisible(boolean flag)
    {
        titleView.setVisibility(flag ? 0 : 8);
    }

    final void setTitle(CharSequence charsequence)
    {
        titleView.setText(charsequence);
    }

    private final TextView titleView;
}
