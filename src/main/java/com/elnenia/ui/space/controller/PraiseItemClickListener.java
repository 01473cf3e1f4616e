/*
 * Binds one PraiseItem to its label's click and passes the item to the owning PraiseView's
 * praiseListener when one is set.
 */
package com.elnenia.ui.space.controller;

import android.view.View;

final class PraiseItemClickListener implements android.view.View.OnClickListener {

    final PraiseView owner;

    PraiseItem item;


    public PraiseItemClickListener(PraiseView paramPraiseContainerView, PraiseItem paramPraiseItem)
    {
        owner = paramPraiseContainerView;
        item = paramPraiseItem;
    }

    @Override
    public final void onClick(View paramView)
    {
        // Read on each click, so a listener set later still applies.
        if (owner.praiseListener != null)
            owner.praiseListener.onPraiseClick(item);
    }
}
