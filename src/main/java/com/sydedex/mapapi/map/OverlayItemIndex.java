/*
 * Takes a snapshot of an InteractiveOverlay's items and resolves taps on them. The constructor
 * copies the items and builds a separate list of indices sorted north to south, then west to east,
 * with this class as the comparator. selectAt and onTap convert a geographic tap to pixels and
 * find the hit item whose anchor is nearest the tap. selectAt then sets the overlay's focused
 * item; onTap passes the hit index to the overlay, or clears focus when nothing is hit.
 */
package com.sydedex.mapapi.map;

import android.graphics.Point;
import android.graphics.drawable.Drawable;

import com.sydedex.mapapi.core.GeoPoint;
import com.sydedex.mapapi.core.IntPoint;
import com.sydedex.mapapi.core.OverlayItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

final class OverlayItemIndex implements Comparator {

    private ArrayList<OverlayItem> items;

    private ArrayList<Integer> sortedIndices;

    final InteractiveOverlay overlay;

    /**
     * Arguments are Integer indices into items. Higher latitude sorts first, then lower longitude;
     * equal positions compare as 0.
     */
    @Override
    public final int compare(Object left, Object right) {
        int leftIndex = ((Integer) left).intValue();
        int rightIndex = ((Integer) right).intValue();
        GeoPoint leftPoint = items.get(leftIndex).getPoint();
        GeoPoint rightPoint = items.get(rightIndex).getPoint();
        return leftPoint.getLatitudeE6() > rightPoint.getLatitudeE6() ? -1
                : leftPoint.getLatitudeE6() < rightPoint.getLatitudeE6() ? 1
                : leftPoint.getLongitudeE6() < rightPoint.getLongitudeE6() ? -1
                : leftPoint.getLongitudeE6() > rightPoint.getLongitudeE6() ? 1 : 0;
    }

    public OverlayItemIndex(InteractiveOverlay interactiveOverlay) {
        overlay = interactiveOverlay;
        int count = interactiveOverlay.size();
        items = new ArrayList<OverlayItem>(count);
        sortedIndices = new ArrayList<Integer>(count);
        for (int i = 0; i < count; i++) {
            sortedIndices.add(Integer.valueOf(i));
            items.add(interactiveOverlay.getItem(i));
        }

        // Must run after both lists are filled, because compare reads items. Later changes to the
        // overlay are not reflected in this snapshot.
        Collections.sort(sortedIndices, this);
    }

    public final int size() {
        return items.size();
    }

    /**
     * Linear search by equals; a null or absent item gives -1.
     */
    public final int indexOf(OverlayItem overlayItem) {
        int i;
        if (overlayItem != null)
            i = 0;
        else {
            return -1;
        }
        while (i < items.size()) {
            if (overlayItem.equals(items.get(i))) {
                return i;
            }
            i++;
        }
        return -1;
    }

    public final OverlayItem getItem(int index) {
        return items.get(index);
    }

    /**
     * Returns the item index stored at sorted position index.
     */
    public final int getSortedIndex(int index) {
        return sortedIndices.get(index).intValue();
    }

    public final boolean selectAt(GeoPoint geoPoint, MapView mapView) {
        boolean b1 = false;

        int index = findNearestIndex(geoPoint, mapView);
        if (-1 != index) {
            // Sets the field directly rather than calling setFocus, and nothing is rendered here.
            overlay.focusedItem = (OverlayItem) items.get(index);
            b1 = true;
        }
        return b1;
    }

    public final boolean onTap(GeoPoint geoPoint, MapView mapView) {
        boolean b = false;
        int index = findNearestIndex(geoPoint, mapView);
        if (-1 != index) {
            // The overlay's onTap decides the result. A miss clears focus and returns false, and
            // rendering is requested either way.
            b = overlay.onTap(index);
        } else {
            overlay.setFocus(null);
        }
        mapView.getMapCore().renderer.requestRender();
        return b;
    }

    private int findNearestIndex(GeoPoint geoPoint, MapView mapView) {
        Projection projection = mapView.getProjection();
        Point point = projection.toPixels(geoPoint, null);
        int index = -1;
        double distance = Double.MAX_VALUE;
        int sortedIndex1 = Integer.MAX_VALUE;
        for (int i = 0; i < items.size(); i++) {
            OverlayItem overlayItem = (OverlayItem) items.get(i);
            // The offset is the tap pixel minus the item's pixel. Items without their own marker
            // are tested with the overlay's default marker.
            IntPoint p = screenOffset(overlayItem, projection, point);
            Drawable marker = overlayItem.getMarker();
            if (marker == null) {
                marker = overlay.defaultMarker;
            }
            double distanceSq;
            if (InteractiveOverlay.hitTest(marker, p.x, p.y)) {
                IntPoint p2 = screenOffset(overlayItem, projection, point);
                // Squared pixel distance: an offset of (3, 4) scores 25 and beats (6, 0) at 36.
                // Misses score -1 and never win.
                distanceSq = (double) (p2.x * p2.x + p2.y * p2.y);
            } else {
                distanceSq = -1.0D;
            }

            if (distanceSq >= 0.0D && distanceSq < distance) {

                sortedIndex1 = this.getSortedIndex(i);
                index = i;
                distance = distanceSq;

            } else if (distanceSq == distance
                    && this.getSortedIndex(i) > sortedIndex1) {
                index = i;
            }
        }

        return index;

    }

    private static IntPoint screenOffset(OverlayItem overlayItem, Projection projection,
            Point point) {
        Point offset = projection.toPixels(overlayItem.getPoint(), null);
        return new IntPoint(point.x - offset.x, point.y
                - offset.y);
    }

}
