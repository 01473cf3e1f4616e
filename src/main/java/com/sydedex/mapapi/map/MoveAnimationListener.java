/*
 * Receives a MoveAnimation's progress: onMove with each interpolated point and onMoveFinished when
 * the timer stops.
 */
package com.sydedex.mapapi.map;

import com.sydedex.mapapi.core.GeoPoint;

/**
 * 移动动画的回调。
 */
interface MoveAnimationListener {
	void onMove(GeoPoint point);

	void onMoveFinished();
}
