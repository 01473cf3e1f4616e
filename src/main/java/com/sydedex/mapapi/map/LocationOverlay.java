/*
 * Draws the device's last known position on the map as a translucent accuracy circle with an
 * outline and a marker, plus an optional compass, and receives fixes and sensor readings through
 * the location and sensor listener callbacks. onLocationChanged stores each non-null fix, asks the
 * map to redraw, and starts every queued pending task on its own thread before emptying the queue.
 * onProviderEnabled and onProviderDisabled set the flag that decides whether draw and onTap use
 * the stored fix at all. onSensorChanged keeps the first sensor value as the bearing, which draw
 * passes to the compass. Screen positions come from the layer manager's gesture controller.
 */
package com.sydedex.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.sydedex.mapapi.core.CoreUtil;
import com.sydedex.mapapi.core.GeoPoint;

import java.util.LinkedList;

/**
 * 该类是我的位置图层类，完成我的位置图层的绘制、显示处理。
 */

public final class LocationOverlay extends MapOverlay implements
		SensorEventListener, LocationListener {
	/**
	 * 是否开启指南针覆盖物显示。
	 */
	private boolean compassEnabled;
	private CompassOverlay compassOverlay;
	/**
	 * 位置标记覆盖物的代理类
	 */
	private LocationMarker locationMarker;
	/**
	 * 方向
	 */
	private float bearing;
	/**
	 * Latest non-null fix; it is kept while the provider is disabled but is only drawn and
	 * hit-tested while providerEnabled is true.
	 */
	private Location lastLocation;
	/**
	 * 是否位置提供者可用。
	 */
	private boolean providerEnabled;
	/**
	 * Runnables started on new threads at the next non-null location update, then dropped, so each
	 * runs at most once.
	 */
	private LinkedList<Runnable> pendingTasks;
	private MapLayerManager overlayHost;

	/**
	 * 构造方法。
	 * 
	 * @param mapView
	 *            地图View对象。
	 */
	public LocationOverlay(MapView mapView) {
		this.overlayHost = mapView.getLayerManager();
		// The marker is sized at 8 dip and the compass at 20 dip, converted to pixels for the
		// activity's screen density.
		this.locationMarker = new LocationMarker(CoreUtil.dipToPixels(mapView.activity, 8));
		this.compassOverlay = new CompassOverlay(CoreUtil.dipToPixels(mapView.activity, 20));
		this.pendingTasks = new LinkedList<Runnable>();
	}

	final void updateCompass() {
		if (compassOverlay != null)
			compassOverlay.refresh();
	}

	/**
	 * 获取上一个位置对象GeoPoint。
	 * 
	 * @param loca
	 *            上一个位置对象。
	 * @return GeoPoint 位置对象，此处的位置经纬度为转换后的。
	 */
	private static GeoPoint toGeoPoint(Location loca) {
		// Passes latitude and longitude through CoreUtil.toE6 into a GeoPoint; a null location
		// gives null, which both callers check before converting to pixels.
		return loca != null ? new GeoPoint(CoreUtil.toE6(loca
				.getLatitude()), CoreUtil.toE6(loca
				.getLongitude())) : null;
	}

	/**
	 * 点击事件
	 * 
	 * @param point
	 *            点击处的位置。
	 * @param view
	 *            地图View对象。
	 * @return 始终返回false
	 */
	@Override
	public final boolean onTap(GeoPoint point, MapView view) {
		if (this.providerEnabled) {
			GeoPoint lastPoint = toGeoPoint(this.lastLocation);
			Rect hitRect;
			if (lastPoint != null) {
				// The hit rectangle is centred on the fix's pixel and is as large as the marker,
				// e.g. a 16×16 marker at pixel (100,200) gives the rectangle (92,192)-(108,208).
				int halfWidth = this.locationMarker.getWidth() / 2;
				int halfHeight = this.locationMarker.getHeight() / 2;
				Point locationPixel = this.overlayHost.gestureController.toPixels(lastPoint,
						null);
				hitRect = new Rect(locationPixel.x - halfWidth, locationPixel.y - halfHeight,
						halfWidth + locationPixel.x, halfHeight + locationPixel.y);
			} else {
				hitRect = null;
			}
			if (hitRect != null) {
				Point tapPixel = this.overlayHost.gestureController.toPixels(point, null);
				hitRect.contains(tapPixel.x, tapPixel.y);
			}
		}
		// Returning false in every case leaves the tap unconsumed, so MapGestureView.onSingleTapUp
		// keeps offering it to the overlays below this one.
		return false;
	}

	/**
	 * 获取位置变化通知，当位置信息变化时去更新我的位置。
	 * 
	 * @param location
	 *            位置信息对象。
	 */
	@Override
	public final void onLocationChanged(Location location) {
		// A null location is ignored, so the previous fix stays drawn.
		if (location != null) {
			this.lastLocation = location;
			// 请求重绘MapView
			if (overlayHost.taskQueue != null)
				overlayHost.taskQueue.invalidateMap();
			// 处理任务队列
			if ((this.pendingTasks != null) && (pendingTasks.size() > 0)) {
				for (Runnable localRunnable : pendingTasks) {
					if (localRunnable != null) {
						// Each task gets a fresh thread, so tasks run concurrently with each other
						// and off the thread that delivered the location.
						Thread localThread = new Thread(localRunnable);
						localThread.start();
					}
				}
				// Clearing after the loop makes each queued task run only once.
				pendingTasks.clear();
			}
		}
	}

	@Override
	public final void onProviderDisabled(String provider) {
		this.providerEnabled = false;
	}

	@Override
	public final void onProviderEnabled(String provider) {
		this.providerEnabled = true;
	}

	@Override
	public final void onStatusChanged(String provider, int status, Bundle extras) {
	}

	/**
	 * 绘制指示图片。
	 * 
	 * @param canvas
	 *            {@link android.graphics.Canvas}
	 * @param mapView
	 *            地图View对象。
	 * @param shadow
	 *            是否绘制阴影层。
	 * @param drawTime
	 *            绘制时的系统时间。
	 * @return 始终返回false
	 */
	@SuppressWarnings("unused")
	@Override
	public final boolean draw(Canvas canvas, MapView mapView, boolean shadow,
			long drawTime) {
		// Nothing is drawn in the shadow pass; the circle, marker and compass are drawn only in
		// the normal pass.
		if (!shadow) {
			if (providerEnabled) {
				Location localLocation = this.lastLocation;
				if (localLocation != null) {
					MapView localMapView = overlayHost.mapHandler.getMapView();
					GeoPoint localGeoPoint = toGeoPoint(localLocation);
					Point localPoint = overlayHost.gestureController.toPixels(localGeoPoint,
							null);
					float radiusMeters = 1;
					Paint p = new Paint();
					p.setColor(-16776961);
					p.setAlpha(40);
					// For an "lbs" fix with a positive accuracy, the radius is the accuracy in
					// metres multiplied by the live pinch scale while a pinch zoom is running
					// (pinchStart 1), or by DisplayConfig.scaleFactor otherwise; e.g. accuracy 40
					// m at pinch scale 1.5 gives 60 m. Any other fix uses a fixed 500 m.
					if ((localLocation.getProvider().equals("lbs"))
							&& (localLocation.hasAccuracy())
							&& (localLocation.getAccuracy() > 0)) {
						if (localMapView.getLayerManager().gestureController.pinchStart == 1) {
							radiusMeters = localLocation.getAccuracy()
									* localMapView.getLayerManager().gestureController.focusX;
						} else {
							radiusMeters = localLocation.getAccuracy()
									* DisplayConfig.scaleFactor;
						}
					} else {
						radiusMeters = 500F;
					}
					canvas.drawCircle(localPoint.x, localPoint.y,
							(int) localMapView.getProjection().metersToEquatorPixels(radiusMeters), p);
					// The same paint is reused for an opaque anti-aliased outline drawn over the
					// translucent fill; the marker is drawn last so it sits on top of both
					// circles.
					p.setAlpha(255);
					p.setStyle(Paint.Style.STROKE);
					p.setAntiAlias(true);
					canvas.drawCircle(localPoint.x, localPoint.y,
							(int) localMapView.getProjection().metersToEquatorPixels(radiusMeters), p);
					this.locationMarker.draw(canvas, localPoint.x,
							localPoint.y);
				}
			}
			// The compass is drawn whenever it is enabled, even when there is no fix or the
			// provider is off.
			if (this.compassEnabled) {
				float f1 = this.bearing;
				compassOverlay.setDirection(f1);
				compassOverlay.draw(canvas, overlayHost.mapHandler.getMapView(), false, 0L);
			}
		}
		return false;
	}

	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	/**
	 * 获取方向改变。
	 * 
	 * {@link android.hardware.SensorEventListener#onSensorChanged(SensorEvent)}
	 */
	@Override
	public final void onSensorChanged(SensorEvent sensorevent) {
		// Only the first sensor value is kept; postInvalidate is used because it may be called off
		// the UI thread, and only when the overlay manager exists.
		bearing = sensorevent.values[0];
		if (overlayHost.taskQueue != null)
			overlayHost.mapHandler.getMapView().postInvalidate();
	}
}
