/*
 * Converts between geographic points and screen pixels using the overlay's center, the resolution
 * of the current zoom level and the map's rotation in degrees. toPixels projects and then passes
 * minus the angle to rotatePoint about the screen center. fromPixels passes plus the angle first
 * and then unprojects.
 */
package com.sydedex.mapapi.map;

import android.graphics.Point;
import android.graphics.PointF;

import com.sydedex.mapapi.core.GeoPoint;

/**
 * 地图投影：在当前中心点、缩放级别和旋转角度下，经纬度与屏幕像素互换；同时保存双指手势的
 * 状态（pinchStart：-1 空闲，0 未定，1 缩放，2 旋转；focusX/focusY 为进行中的缩放比例）。
 */
final class ZoomController implements Projection {
	final MapLayerManager owner;
	int pinchStart = -1;
	float focusX = 1.0F;
	float focusY = 1.0F;

	ZoomController(MapLayerManager owner) {
		this.owner = owner;
	}

	private double resolution() {
		return owner.overlay.zoomResolutions[owner.mapHandler.getZoom()];
	}

	private double angle() {
		return Math.PI * owner.mapHandler.rotateAngle / 180.0D;
	}

	@Override
	public Point toPixels(GeoPoint geo, Point out) {
		MapProjection projection = owner.overlay;
		PointF p = MapProjection.toScreenPoint(MapProjection.toProjection(geo), projection.centerPoint,
				projection.screenCenter, resolution());
		if (owner.mapHandler.rotateAngle != 0)
			MapView.rotatePoint((int) p.x, (int) p.y, p, projection.screenCenter, -angle());
		if (out == null)
			out = new Point();
		out.set(Math.round(p.x), Math.round(p.y));
		return out;
	}

	@Override
	public GeoPoint fromPixels(int x, int y) {
		MapProjection projection = owner.overlay;
		PointF p = new PointF(x, y);
		if (owner.mapHandler.rotateAngle != 0)
			MapView.rotatePoint(x, y, p, projection.screenCenter, angle());
		return projection.screenToGeo(p, projection.centerPoint, projection.screenCenter, resolution(),
				projection.worldBounds);
	}

	@Override
	public float metersToEquatorPixels(float meters) {
		// 100 meters at resolution 2.0 give 50 pixels.
		return (float) (meters / resolution());
	}
}
