/*
 * Opens the business info screen when clicked. The business is handed over through the space data
 * manager and its computed id through the intent. If no business is loaded, a network prompt is
 * shown.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.view.View;

import com.elnenia.base.exception.NetworkToast;

final class BusinessInfoClickListener implements View.OnClickListener {

    final BusinessActivity activity;

    BusinessInfoClickListener(BusinessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.business != null) {
            Intent intent = new Intent(activity, BusinessInfoActivity.class);
            // The business object is stored in the data manager before launch, while the intent
            // carries only its computed id.
            activity.spaceDataManager.putDiary(activity.business);
            intent.putExtra("activity_extra", activity.business.computeId());
            activity.startActivity(intent);
        } else {
            NetworkToast.checkNetworkAndToast(activity
                    .getApplicationContext());
        }
    }

}
