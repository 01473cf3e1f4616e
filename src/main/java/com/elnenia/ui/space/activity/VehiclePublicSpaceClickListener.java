/*
 * Opens the public space info screen for the loaded vehicle. The vehicle is handed over through
 * the data repository and its computed id through the intent. If no vehicle is loaded, a network
 * prompt is shown.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.view.View;

import com.elnenia.base.exception.NetworkToast;

final class VehiclePublicSpaceClickListener implements View.OnClickListener {

    final VehicleActivity activity;

    VehiclePublicSpaceClickListener(VehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.vehicle != null) {
            Intent intent = new Intent(activity,
                    PublicSpaceInfoActivity.class);
            // The vehicle object is stored in the repository before launch, while the intent
            // carries only its computed id.
            activity.dataRepository.putDiary(activity.vehicle);
            intent.putExtra("activity_extra", activity.vehicle.computeId());
            activity.startActivity(intent);
        } else {
            NetworkToast.checkNetworkAndToast(activity.getApplicationContext());
        }
    }

}
