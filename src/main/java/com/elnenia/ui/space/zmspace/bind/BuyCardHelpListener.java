/*
 * Starts a phone dial for the service number held in the zm_service_tel string resource when the
 * attached view on BuyCardActivity is clicked.
 */
package com.elnenia.ui.space.zmspace.bind;

import android.view.View;

import com.elnenia.R;
import com.elnenia.ui.image.IntentUtils;

final class BuyCardHelpListener implements View.OnClickListener {
    final BuyCardActivity activity;

    BuyCardHelpListener(BuyCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        IntentUtils.dialPhone(this.activity, this.activity.getString(R.string.zm_service_tel));
    }
}
