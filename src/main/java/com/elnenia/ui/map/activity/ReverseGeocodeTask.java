/*
 * Resolves an address for a map point off the main thread and hands it back to MapMarkLocation.
 * geocode queries the map library's geocoder in degrees and keeps the first of up to three
 * results. onPostExecute calls showLocation with that address only if a marker at exactly that
 * point is still shown. A result for a point the marker has since left is ignored.
 */
package com.elnenia.ui.map.activity;

import android.location.Address;
import android.os.AsyncTask;

import com.sydedex.mapapi.geocoding.Geocoder;
import com.sydedex.mapapi.core.GeoPoint;
import com.sydedex.mapapi.core.PoiItem;
import com.sydedex.mapapi.map.MapOverlay;
import com.sydedex.mapapi.map.PoiOverlay;
import com.elnenia.base.cache.CacheConfig;
import com.elnenia.base.log.Logger;

import java.util.List;

final class ReverseGeocodeTask extends AsyncTask<GeoPoint, Void, Address> {
    final MapMarkLocation activity;
    /**
     * The point being resolved. geocode stores it on the background thread, and onPostExecute
     * reads it to match the marker.
     */
    private GeoPoint point;

    @Override
    protected final Address doInBackground(GeoPoint... points) {
        return this.geocode(points);
    }

    @Override
    protected final void onPostExecute(Address addr) {
        try {
            if (null != addr && null != activity.mapView) {
                final List<MapOverlay> list = activity.mapView.getOverlays();
                if (null != list) {
                    // only update the marker that still shows the resolved point
                    for (int i = 0; i < list.size(); i++) {
                        final MapOverlay mapOverlay = list.get(i);
                        if (mapOverlay instanceof PoiOverlay) {
                            final PoiOverlay poiOverlay = (PoiOverlay) mapOverlay;
                            for (int j = 0; j < poiOverlay.size(); j++) {
                                final PoiItem poiItem = (PoiItem) poiOverlay.getItem(j);
                                // Compares integer microdegrees, so only the exact point given to
                                // this task matches. Calling showLocation with a non-null address
                                // starts no further task.
                                if (poiItem.getPoint().getLatitudeE6() == point.getLatitudeE6() && poiItem.getPoint().getLongitudeE6() == point.getLongitudeE6()) {
                                    activity.showLocation(point, addr);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.getLogger(MapMarkLocation.TAG).warn(e.getMessage(), e);
        }
    }

    ReverseGeocodeTask(MapMarkLocation mapMarkLocation) {
        super();

        activity = mapMarkLocation;
    }

    private Address geocode(GeoPoint... points) {
        Geocoder geocoder = new Geocoder(activity, CacheConfig.defaultUrl);
        // Only the first point is used. showLocation, the caller here, passes exactly one.
        this.point = points[0];

        try {
            // Degrees come from microdegrees, e.g. 31230400 / 1E6 = 31.2304. An exception or an
            // empty list yields null, which onPostExecute ignores.
            List<Address> addrs = geocoder.getFromLocation(point.getLatitudeE6() / 1E6, point.getLongitudeE6() / 1E6, 3);
            if (addrs != null && addrs.size() > 0) {
                return addrs.get(0);
            }
        } catch (Exception e) {
            Logger.getLogger(MapMarkLocation.TAG).warn(e.getMessage(), e);
        }

        return null;
    }
}
