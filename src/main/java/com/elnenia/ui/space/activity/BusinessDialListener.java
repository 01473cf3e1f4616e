/*
 * Opens the phone dialer with the loaded business's telephone number when its card is clicked, or
 * shows a network prompt if no business is loaded.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.net.Uri;

import com.elnenia.base.exception.NetworkToast;
import com.elnenia.ui.space.controller.OnCardClickListener;

final class BusinessDialListener implements OnCardClickListener {

    final BusinessActivity activity;

    BusinessDialListener(BusinessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCardClick() {
        if (activity.business != null) {
            Uri uri = Uri.parse("tel:" + activity.business.getTelephone());
            // ACTION_DIAL fills the number into the dialer but leaves placing the call to the
            // user.
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            activity.startActivity(intent);
        } else {
            NetworkToast.checkNetworkAndToast(activity.getApplicationContext());
        }
    }

}
