/*
 * Sends a praise request for the loaded vehicle through the activity's data repository when a
 * praise item is clicked, or shows a network prompt if no vehicle is loaded.
 */
package com.elnenia.ui.space.activity;

import com.elnenia.base.exception.NetworkToast;
import com.elnenia.ui.space.controller.OnPraiseClickListener;
import com.elnenia.ui.space.controller.PraiseItem;

final class VehicleItemChangeListener implements OnPraiseClickListener {

    final VehicleActivity activity;

    VehicleItemChangeListener(VehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPraiseClick(PraiseItem info) {
        if (activity.vehicle != null) {
            // The praise type is both the request parameter and the callback's position, so the
            // response updates the type that was sent.
            activity.dataRepository.praise(activity.vehicle, info.type, new VehicleImageUploadCallback(activity, info.type));
        } else {
            NetworkToast.checkNetworkAndToast(activity.getApplicationContext());
        }
    }

}
