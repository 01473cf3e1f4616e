/*
 * Opens NavigationActivity for the record shown on the map. It passes the record id from computeId
 * under the extra key that NavigationActivity reads back.
 */
package com.elnenia.ui.map.activity;

import android.content.Intent;
import android.view.View;

final class NavigateClickListener implements View.OnClickListener {
    final GeoMapLocation activity;

    NavigateClickListener(GeoMapLocation geoMapLocation) {
        activity = geoMapLocation;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, NavigationActivity.class);
        intent.putExtra("activity_extra", activity.activityRecord.computeId());
        activity.startActivity(intent);
    }
}
