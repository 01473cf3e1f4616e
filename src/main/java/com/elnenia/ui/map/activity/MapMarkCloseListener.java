/*
 * Closes the mark-location screen without setting a result when its top-bar left button is tapped.
 */
package com.elnenia.ui.map.activity;

import android.view.View;

final class MapMarkCloseListener implements View.OnClickListener {
    final MapMarkLocation activity;

    MapMarkCloseListener(MapMarkLocation mapMarkLocation) {
        activity = mapMarkLocation;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
