/*
 * Reports a back click to the CardView's listener as position -1 with the flag true, and does
 * nothing when no listener is set.
 */
package com.elnenia.ui.common.view;

import android.view.View;

final class CardBackClickListener implements View.OnClickListener
{
    final CardView cardView;

    CardBackClickListener(CardView cardView)
    {
        this.cardView = cardView;
    }

    @Override
    public void onClick(View v)
    {
        if (this.cardView.listener != null)
        {
            this.cardView.listener.onItemClick(-1, true);
        }
    }
}
