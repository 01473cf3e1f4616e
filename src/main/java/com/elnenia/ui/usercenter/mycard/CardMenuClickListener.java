/*
 * Opens a popup action sheet filled from the card menu resource and anchored at the tapped view.
 * Item taps go to a new CardMenuItemListener, which reaches the activity through this listener's
 * activity field.
 */
package com.elnenia.ui.usercenter.mycard;

import android.view.View;

import com.elnenia.R;
import com.elnenia.ui.common.view.PopupActionSheet;

final class CardMenuClickListener implements View.OnClickListener
{
    CardMenuClickListener(MyCardActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        PopupActionSheet menu = new PopupActionSheet(activity);
        menu.setMenuResource(R.menu.card_menu);
        menu.show(v);
        menu.setOnItemClickListener(new CardMenuItemListener(this));
    }

    final MyCardActivity activity;
}
