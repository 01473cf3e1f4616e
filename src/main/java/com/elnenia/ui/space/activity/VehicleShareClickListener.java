/*
 * Builds share content from the loaded vehicle and opens the share dialog anchored on the clicked
 * view, using the share menu resource. If no vehicle is loaded, a network prompt appears instead.
 */
package com.elnenia.ui.space.activity;

import android.view.View;

import com.elnenia.R;
import com.elnenia.base.exception.NetworkToast;
import com.elnenia.data.model.ShareContent;
import com.elnenia.ui.share.ShareContentFactory;
import com.elnenia.ui.share.ShareHelper;

final class VehicleShareClickListener implements View.OnClickListener {

    final VehicleActivity activity;

    VehicleShareClickListener(VehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.vehicle != null) {
            ShareContent content = ShareContentFactory.create(activity.vehicle);
            // Null is passed as the last argument of showShareDialog.
            ShareHelper.showShareDialog(activity.getSelf(), v, R.menu.share_menu, content, null);
        } else {
            NetworkToast.checkNetworkAndToast(activity.getApplicationContext());
        }
    }

}
