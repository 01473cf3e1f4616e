/*
 * Converts between screen pixel positions and GeoPoint coordinates, and turns meters into pixels
 * at the equator.
 */
package com.sydedex.mapapi.map;

import android.graphics.Point;

import com.sydedex.mapapi.core.GeoPoint;

public interface Projection {

	float metersToEquatorPixels(float meters);

	GeoPoint fromPixels(int x, int y);

	Point toPixels(GeoPoint geo, Point screen);

}
