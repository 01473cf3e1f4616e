/*
 * Forwards a click on a NormalCardView to that card's callback, and does nothing while no callback
 * is set.
 */
package com.elnenia.ui.space.controller;

import android.view.View;

final class NormalCardClickListener implements android.view.View.OnClickListener {

    final NormalCardView card;

    NormalCardClickListener(NormalCardView card) {
        this.card = card;
    }

    @Override
    public final void onClick(View view) {
        if (card.clickCallback != null) {
            card.clickCallback.onCardClick();
        }
    }
}
