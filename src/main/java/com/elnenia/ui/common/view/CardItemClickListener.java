/*
 * Forwards an item click to the CardView's listener with the clicked position and the flag false,
 * so it can be told apart from CardBackClickListener, which sends -1 and true.
 */
package com.elnenia.ui.common.view;

import android.view.View;
import android.widget.AdapterView;

final class CardItemClickListener implements AdapterView.OnItemClickListener
{
    final CardView cardView;

    CardItemClickListener(CardView cardView)
    {
        this.cardView = cardView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        if (this.cardView.listener != null)
        {
            this.cardView.listener.onItemClick(position, false);
        }
    }
}
