package com.sydedex.mapapi.map;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.sydedex.mapapi.core.GeoPoint;

/**
 * MapOverlay类，为地图Overlay的最基本类。
 */

public class MapOverlay {

	/**
	 * 用于处理触摸事件的方法。
	 * 
	 * @param event
	 *            触摸事件。
	 * @param mapView
	 *            地图View对象。
	 * @return Boolean
	 */
	public boolean onTouch(MotionEvent event, MapView mapView) {
		return false;
	}

	/**
	 * 用于处理另一类触摸事件的方法。
	 * 
	 * @param event
	 *            触摸事件。
	 * @param mapView
	 *            地图View对象。
	 * @return Boolean
	 */
	public boolean onLongTouch(MotionEvent event, MapView mapView) {
		return false;
	}

	/**
	 * 用于响应点击事件的方法。
	 * 
	 * @param point
	 *            点击处的地理点封装类，经纬度。
	 * @param mapView
	 *            地图View对象。
	 * @return Boolean true 表示点击事件被消耗掉，其他overlay将不再响应点击事件
	 */
	public boolean onTap(GeoPoint point, MapView mapView) {
		// Returning true stops the overlays below from receiving the tap. Taps reach overlays from
		// last to first.
		return false;
	}

	/**
	 * 用于响应长按事件的方法。
	 * 
	 * @param point
	 *            点击处的地理点封装类，经纬度。
	 * @param mapView
	 *            地图View对象。
	 * @return Boolean 是否处理了长按事件
	 */
	public boolean onLongTap(GeoPoint point, MapView mapView) {
		// Every overlay receives a long press whatever this returns.
		return false;
	}

	/**
	 * 绘制指示图片。
	 * 
	 * @param canvas
	 *            {@link android.graphics.Canvas}
	 * @param mapView
	 *            地图View对象。
	 * @param shadow
	 *            if true to draw the shadow layer
	 */
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
	}

	/**
	 * 绘制指示图片。
	 * 
	 * @param canvas
	 *            {@link android.graphics.Canvas}
	 * @param mapView
	 *            地图View对象。
	 * @param shadow
	 *            if true to draw the shadow layer
	 * @param drawTime
	 *            the system time when the draw occurs
	 * @return always false
	 */
	public boolean draw(Canvas canvas, MapView mapView, boolean shadow,
			long drawTime) {
		// Forwards to the three-argument draw, so a subclass may override either one. Always
		// returns false.
		draw(canvas, mapView, shadow);
		return false;
	}
}
