/*
 * Turns a still, long press on the map into a new marker position for MapMarkLocation. It records
 * the down position and flags any movement beyond the touch slop. On up or cancel, it converts the
 * press point to a map point if the press lasted longer than the threshold. It returns false for
 * every event, so the map view still receives them.
 */
package com.elnenia.ui.map.activity;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.sydedex.mapapi.core.GeoPoint;

final class MapTouchListener implements View.OnTouchListener {
    final MapMarkLocation activity;

    MapTouchListener(MapMarkLocation mapMarkLocation) {
        activity = mapMarkLocation;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        final int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            activity.moved = false;
            activity.touchDownX = event.getX();
            activity.touchDownY = event.getY();

        } else if (action == MotionEvent.ACTION_MOVE) {
            final float moveX = event.getX();
            final float moveY = event.getY();
            // Each axis is checked on its own, e.g. with a slop of 24 px, a 30 px move in x alone
            // marks the gesture as a drag.
            if (Math.abs(moveX - activity.touchDownX) > activity.touchSlop || Math.abs(moveY - activity.touchDownY) > activity.touchSlop) {
                activity.moved = true;
            }

        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (!activity.moved) {
                // Both times come from the same event, so this is the press length in ms. For
                // example, 200 > 150 marks the point, while 120 does not.
                final long duration = event.getEventTime() - event.getDownTime();
                final float upX = event.getX();
                final float upY = event.getY();

                Log.i(MapMarkLocation.TAG, "----------------------");
                Log.i(MapMarkLocation.TAG, " x   Diff" + (upX - activity.touchDownX));
                Log.i(MapMarkLocation.TAG, " y   Diff" + (upY - activity.touchDownY));
                Log.i(MapMarkLocation.TAG, " time   Diff" + duration);
                Log.i(MapMarkLocation.TAG, "----------------------");

                // a long enough press without movement marks the touched point
                if (duration > activity.pressedDuration) {
                    // Pixel coordinates relative to the map view are projected to a GeoPoint using
                    // the current zoom and pan.
                    GeoPoint pt = activity.mapView.getProjection().fromPixels((int) event.getX(), (int) event.getY());
                    activity.showLocation(pt, null);
                }
            }
        }

        return false;
    }
}
