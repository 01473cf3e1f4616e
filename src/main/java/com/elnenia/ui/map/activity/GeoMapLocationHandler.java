/*
 * Processes the result codes that GeoMapLocation posts on the main thread. Each message first
 * dismisses the progress dialog. Code 200 centers the map on the record's point at zoom 17 and
 * adds one marker, using the record's title and the intent's location text. Code 402 shows a
 * network toast and hides the navigate button.
 */
package com.elnenia.ui.map.activity;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.sydedex.mapapi.core.PoiItem;
import com.sydedex.mapapi.map.PoiOverlay;
import com.elnenia.R;
import com.elnenia.base.exception.NetworkToast;

import java.util.ArrayList;

final class GeoMapLocationHandler extends Handler {
    final GeoMapLocation activity;

    GeoMapLocationHandler(GeoMapLocation geoMapLocation) {
        activity = geoMapLocation;
    }

    @Override
    public final void handleMessage(final Message msg) {
        activity.dismissProgress();

        switch (msg.what) {
        case 200:
            activity.mapController.animateTo(activity.destinationPoint);

            // The record's code is used as the item id and locationExtra as the snippet.
            // locationExtra is null when the intent carried no location extra.
            PoiItem poiitem = new PoiItem(activity.activityRecord.getCode(), activity.destinationPoint, activity.activityRecord.getTitle(), activity.locationExtra);

            ArrayList<PoiItem> list = new ArrayList<PoiItem>();
            list.add(poiitem);
            Drawable marker = activity.getResources().getDrawable(R.drawable.icon_loc);
            PoiOverlay pioverlay = new PoiOverlay(marker, list);
            pioverlay.addToMap(activity.mapView);

            if (activity.destinationPoint != null) {
                activity.mapController.moveTo(activity.destinationPoint);
                activity.mapController.setZoom(17);
            }

            break;
        case 402:
            NetworkToast.checkNetworkAndToast(activity.getApplicationContext());
            activity.topbar.findViewById(R.id.btn_right).setVisibility(View.INVISIBLE);
            break;
        default:
            break;
        }
    }
}
