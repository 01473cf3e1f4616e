/*
 * Runs as a RepeatTimer that moves the map center from one point toward another, reporting each
 * step to a MoveAnimationListener. Each tick takes the fraction elapsed of maxElapsed, capped at
 * 1, and interpolates latitude and longitude in E6 units. When the timer stops, onStop reports the
 * end.
 */
package com.sydedex.mapapi.map;

import com.sydedex.mapapi.core.GeoPoint;

/**
 * 把地图中心从 from 线性移到 to：每步回调 onMove，结束时回调 onMoveFinished。
 */
final class MoveAnimation extends RepeatTimer {
	private final GeoPoint from;
	private final GeoPoint to;
	private final int zoom;
	private final MoveAnimationListener listener;

	MoveAnimation(int duration, int step, GeoPoint from, GeoPoint to, int zoom, MoveAnimationListener listener) {
		super(duration, step);
		this.from = from;
		this.to = to;
		this.zoom = zoom;
		this.listener = listener;
	}

	@Override
	protected void onTick() {
		// A maxElapsed of zero or less jumps straight to the end point.
		float f = maxElapsed <= 0 ? 1.0F : Math.min(1.0F, (float) elapsed / maxElapsed);
		// With no start point every tick reports the destination itself.
		if (from == null) {
			listener.onMove(to);
			return;
		}
		// From latitude 30000000 to 31000000 at fraction 0.25 this gives 30250000; Math.round of a
		// float returns an int.
		int lat = from.getLatitudeE6() + Math.round((to.getLatitudeE6() - from.getLatitudeE6()) * f);
		int lon = from.getLongitudeE6() + Math.round((to.getLongitudeE6() - from.getLongitudeE6()) * f);
		listener.onMove(new GeoPoint(lat, lon));
	}

	@Override
	protected void onStop() {
		listener.onMoveFinished();
	}
}
