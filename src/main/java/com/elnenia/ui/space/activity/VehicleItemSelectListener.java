/*
 * Opens the space of a tapped item from a list given at construction. It forwards the flag from
 * the launching intent's bundle and gives the new screen a bundle whose flag is true.
 */
package com.elnenia.ui.space.activity;

import android.os.Bundle;

import java.util.ArrayList;

import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.activity.ActivityNavigator;
import com.elnenia.ui.common.view.PhotoClickCallback;

final class VehicleItemSelectListener implements PhotoClickCallback {

    final VehicleActivity activity;

    /**
     * List from the creator, indexed by tap position; each element read must be a ZmObject.
     */
    private final ArrayList items;

    VehicleItemSelectListener(VehicleActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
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
            ActivityNavigator.launchSpace(activity, (ZmObject) items.get(position), b, flag);
        }
    }

}
