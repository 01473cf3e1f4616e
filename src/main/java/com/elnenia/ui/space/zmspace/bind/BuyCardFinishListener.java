/*
 * Click handler that closes the buy-card screen by calling finish on the BuyCardActivity passed at
 * construction.
 */
package com.elnenia.ui.space.zmspace.bind;

import android.view.View;

final class BuyCardFinishListener implements View.OnClickListener {
    final BuyCardActivity activity;

    BuyCardFinishListener(BuyCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
