/*
 * Closes the screen showing a record's stored location when its top-bar left button is tapped.
 */
package com.elnenia.ui.map.activity;

import android.view.View;

final class GeoMapCloseListener implements View.OnClickListener {
    final GeoMapLocation activity;

    GeoMapCloseListener(GeoMapLocation geoMapLocation) {
        activity = geoMapLocation;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
