/*
 * Handles a tap on a card's image by opening the simple space view through ActivityNavigator. The
 * card it opens is read from adapter.activity.card, not from this listener's own card field.
 */
package com.elnenia.ui.usercenter.mycard;

import android.view.View;

import com.elnenia.data.model.BundlingSpace;
import com.elnenia.ui.activity.ActivityNavigator;

final class CardImageClickListener
    implements View.OnClickListener
{
    CardImageClickListener(CardPagerAdapter adapter, BundlingSpace card)
    {
        this.adapter = adapter;
        this.card = card;
    }

    @Override
    public final void onClick(View v)
    {
        ActivityNavigator.launchSpaceSimple(adapter.activity, adapter.activity.card, false);
    }

    final CardPagerAdapter adapter;
    private final BundlingSpace card;
}
