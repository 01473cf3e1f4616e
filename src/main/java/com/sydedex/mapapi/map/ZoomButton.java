package com.sydedex.mapapi.map;

import android.view.View;
import android.widget.ImageView;

/**
 * 该类用来绘制MapView的缩放按钮，并处理相关逻辑。
 * 
 */

final class ZoomButton extends ImageView implements View.OnClickListener {
	/**
	 * 按钮的类型。
	 */
	private int action;
	final MapView mapView;

	/**
	 * 构造方法，会给图片添加点击监听器 。
	 * 
	 * @param mapView
	 *            地图View对象。
	 * 
	 * @param action
	 *            按钮的类型，4097：放大按钮；4098：缩小按钮。
	 */
	public ZoomButton(MapView mapView, int action) {
		super(mapView.context);
		this.mapView = mapView;
		this.action = action;
		setClickable(true);
		setOnClickListener(this);
	}

	/**
	 * 为缩放按钮添加点击事件，响应用户的点击操作，根据点击按钮的不同完成不同的操作，4097放大按钮和4098缩小按钮。
	 * 
	 * @param view
	 *            被点击的按钮。
	 */
	@Override
	public final void onClick(View view) {
		// Clicks are ignored unless controls are enabled. The request counter is incremented
		// before each zoom request; each click zooms one level.
		if (mapView.controlsEnabled) {
			mapView.zoomRequestCount++;
			if (4097 == action) {
				mapView.mapController.zoomIn(1);
				if (!mapView.mapController.isAnimating()) {
					MapView.refreshAfterZoom(mapView, 0);					
				}
			}
			if (4098 == action) {
				mapView.mapController.zoomOut(1);
				if (!mapView.mapController.isAnimating()) {
					MapView.refreshAfterZoom(mapView, 0);
				}
			}			
		}

	}

	/**
	 * 设置按钮的状态是否可见。
	 * 
	 * @param visible
	 *            是否可见，true:可见，false:不可见。
	 */
	public final void setButtonVisible(boolean visible) {
		int j;
		if (visible) {
			j = View.VISIBLE;
		} else {
			j = View.INVISIBLE;
		}
		// setVisibility is called only when the visibility actually changes.
		if (getVisibility() != j) {
			setVisibility(j);
		}
	}
}
