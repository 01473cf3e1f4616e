/*
 * Opens the space of a tapped related item from the business screen's adapter. It forwards the
 * flag from the launching intent's bundle and gives the new screen a bundle whose flag is true.
 */
package com.elnenia.ui.space.activity;

import android.os.Bundle;

import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.activity.ActivityNavigator;
import com.elnenia.ui.common.view.PhotoClickCallback;

final class BusinessItemSelectListener implements PhotoClickCallback {

    final BusinessActivity activity;

    BusinessItemSelectListener(BusinessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int position, boolean click) {
        // Only taps with click set to false launch a space; a true click is ignored.
        if (!click) {
            Bundle bundle = activity.getIntent().getBundleExtra("bundle");
            // The flag defaults to false when the launching intent has no bundle.
            boolean flag = false;
            if (bundle != null) {
                flag = bundle.getBoolean("flag");
            }
            Bundle b = new Bundle();
            b.putBoolean("flag", true);
            // The adapter item at the tapped position must be a ZmObject, or the cast throws.
            ActivityNavigator.launchSpace(activity, (ZmObject) activity.spaceAdapter.getItem(position), b, flag);
        }
    }

}
