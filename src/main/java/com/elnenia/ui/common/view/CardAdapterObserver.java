/*
 * Adapter observer for a CardView. Each data change is logged under the "CardView" tag and makes
 * the card recompute its arrow visibility. Invalidation is only logged and does not update the
 * card.
 */
package com.elnenia.ui.common.view;

import android.database.DataSetObserver;

import com.elnenia.base.log.Logger;

final class CardAdapterObserver extends DataSetObserver {
    final CardView card;

    CardAdapterObserver(CardView card) {
        this.card = card;
    }

    @Override
    public final void onChanged() {
        super.onChanged();
        Logger.getLogger("CardView").debug("adapterDataObserver onChanged() ");
        this.card.updateArrowVisibility();
    }

    @Override
    public final void onInvalidated() {
        Logger.getLogger("CardView").debug("adapterDataObserver onInvalidated() ");
    }
}
