/*
 * Opens the notice screen for the loaded vehicle when the content view or the card action button
 * is clicked. If no vehicle is loaded, it shows a network prompt.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.view.View;

import com.elnenia.R;
import com.elnenia.base.exception.NetworkToast;

final class VehicleNoticeClickListener implements View.OnClickListener {

    final VehicleActivity activity;

    VehicleNoticeClickListener(VehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Clicks from any view id other than these two fall through to default and do nothing.
        switch (v.getId()) {
        case R.id.content:
        case R.id.card_action:
            if (activity.vehicle != null) {
                Intent intent = new Intent(activity, NoticeActivity.class);
                intent.putExtra("activity_extra", activity.vehicle.computeId());
                activity.startActivity(intent);
            } else {
                NetworkToast.checkNetworkAndToast(activity.getApplicationContext());
            }
            break;
        default:
            break;
        }
    }
}
