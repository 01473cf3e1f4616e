/*
 * Routes image taps on the vehicle screen. A true click opens the image list, and false opens the
 * image detail screen at the tapped position.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;

import com.elnenia.ui.common.view.PhotoClickCallback;

final class VehicleImageClickListener implements PhotoClickCallback {

    final VehicleActivity activity;

    VehicleImageClickListener(VehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int position, boolean click) {
        if (click) {
            Intent intent = new Intent(activity,
                    SpaceImageShowListActivity.class);
            // Vehicle is read without a null check, so it must be loaded before images can be
            // tapped.
            intent.putExtra("activity_extra", activity.vehicle.computeId());
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity,
                    SpaceImageShowInfoActivity.class);
            intent.putExtra("activity_extra", activity.vehicle.computeId());
            // The index travels under the "position" key, not under "activity_position".
            intent.putExtra("position", position);
            activity.startActivity(intent);
        }
    }

}
