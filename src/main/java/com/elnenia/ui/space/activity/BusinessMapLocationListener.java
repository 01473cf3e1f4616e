/*
 * Opens the map screen for the loaded business when its location card is clicked. If no business
 * is loaded, it shows a network prompt instead.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;

import com.elnenia.base.exception.NetworkToast;
import com.elnenia.ui.map.activity.GeoMapLocation;
import com.elnenia.ui.space.controller.OnCardClickListener;

/**
 * Opens the map screen for the loaded business, passing both its id and its address.
 */
final class BusinessMapLocationListener implements OnCardClickListener {

    final BusinessActivity activity;

    BusinessMapLocationListener(BusinessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCardClick() {
        if (activity.business != null) {
            Intent intent = new Intent(activity, GeoMapLocation.class);
            intent.putExtra("activity_extra", activity.business.computeId());
            // The subtitle is the string the map screen receives under the location key; the
            // business id goes in the activity extra.
            intent.putExtra("location", activity.business.getSubtitle());
            activity.startActivity(intent);
        } else {
            NetworkToast.checkNetworkAndToast(activity.getApplicationContext());
        }
    }
}
