package com.sydedex.mapapi.map;

import android.graphics.Point;

import com.sydedex.mapapi.core.GeoPoint;

/**
 * Conversion contract between geographic points and screen pixel coordinates; implementations
 * decide the mapping.
 */
public interface Projection {

	float scaleToPixels(float scale);

	GeoPoint toGeoPoint(int x, int y);

	Point toScreenPoint(GeoPoint geo, Point screen);

}
