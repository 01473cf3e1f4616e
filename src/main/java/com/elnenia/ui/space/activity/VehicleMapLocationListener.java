/*
 * Opens the map screen for the loaded vehicle when its location card is clicked, passing the
 * vehicle's computed id and its subtitle as the location. If no vehicle is loaded, it shows a
 * network prompt.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;

import com.elnenia.base.exception.NetworkToast;
import com.elnenia.ui.map.activity.GeoMapLocation;
import com.elnenia.ui.space.controller.OnCardClickListener;

final class VehicleMapLocationListener implements OnCardClickListener {

    final VehicleActivity activity;

    VehicleMapLocationListener(VehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCardClick() {
        if (activity.vehicle != null) {
            Intent intent = new Intent(activity, GeoMapLocation.class);
            intent.putExtra("activity_extra", activity.vehicle.computeId());
            // The subtitle is the string the map screen receives under the location key.
            intent.putExtra("location", activity.vehicle.getSubtitle());
            activity.startActivity(intent);
        } else {
            NetworkToast.checkNetworkAndToast(activity.getApplicationContext());
        }
    }
}
