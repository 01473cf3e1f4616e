/*
 * Reads and writes map state on the owning MapLayerManager: zoom is stored there after clamping,
 * and the center is kept in projected form. Every setter ends in redraw, which only posts an
 * invalidate on the MapView. With no MapView, width and height read as 0 and refresh does nothing.
 */
package com.sydedex.mapapi.map;

import android.graphics.Point;

import com.sydedex.mapapi.core.GeoPoint;

/**
 * 地图状态：缩放级别（限定在 MapProjection 的最小/最大级别之间）、中心点、View 大小、旋转角度。
 */
final class ProjectionHandler {
	final MapLayerManager owner;
	final MapView mapView;
	/** 地图旋转角度（度） */
	int rotateAngle;

	ProjectionHandler(MapLayerManager owner, MapView mapView) {
		this.owner = owner;
		this.mapView = mapView;
	}

	MapView getMapView() {
		return mapView;
	}

	int getZoom() {
		return owner.zoomLevel;
	}

	int getZoomLevel() {
		return owner.zoomLevel;
	}

	void setZoom(int zoom) {
		// clampZoom keeps the level between the projection's minimum and maximum before it is
		// stored.
		owner.zoomLevel = owner.clampZoom(zoom);
		redraw(false, false, false);
	}

	void setZoomLevel(int zoom) {
		setZoom(zoom);
	}

	int getMinZoom() {
		return owner.overlay.minZoom;
	}

	int getMinZoomLevel() {
		return owner.overlay.minZoom;
	}

	int getMaxZoom() {
		return owner.overlay.maxZoom;
	}

	int getMaxZoomLevel() {
		return owner.overlay.maxZoom;
	}

	/** 当前中心点（经纬度）。 */
	GeoPoint getCenter() {
		// The center is stored in projected units and converted back to latitude and longitude on
		// each call.
		return MapProjection.fromProjection(owner.overlay.centerPoint);
	}

	/** 把中心点移到给定经纬度，并画在 View 的中央。 */
	void setCenter(GeoPoint center) {
		owner.overlay.centerPoint = MapProjection.toProjection(center);
		// Before layout the view is 0 by 0, so this sets (0, 0) until onSizeChanged corrects it.
		owner.overlay.screenCenter = new Point(getWidth() / 2, getHeight() / 2);
		redraw(false, false, false);
	}

	int getWidth() {
		return mapView == null ? 0 : mapView.getWidth();
	}

	int getHeight() {
		return mapView == null ? 0 : mapView.getHeight();
	}

	void redraw(boolean reloadTiles, boolean keepCenter, boolean animate) {
		// All three flags are ignored; every redraw only posts an invalidate.
		refresh();
	}

	void refresh() {
		if (mapView != null)
			mapView.postInvalidate();
	}
}
