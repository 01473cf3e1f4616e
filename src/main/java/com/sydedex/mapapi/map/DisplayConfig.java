/*
 * Runs a zoom animation through a ScaleAnimation on the MapView's animation view and passes each
 * animation callback on to the wrapped listener. startZoom changes the zoom level at once, so the
 * animation only eases the view from the old scale to the new one. The scaleFactor field is
 * static, so every instance shares it.
 */
package com.sydedex.mapapi.map;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * 缩放动画：缩放级别在开始时即设为 targetZoom，地图层从旧比例放缩到新比例，结束时通知监听者。
 */
final class DisplayConfig implements Animation.AnimationListener {
	/** 动画进行中地图层的比例（无动画时为 1） */
	static float scaleFactor = 1.0F;

	private final MapView mapView;
	private final Animation.AnimationListener listener;
	boolean zoomAtPoint;
	int targetZoom;
	boolean animating;

	DisplayConfig(MapView mapView, Animation.AnimationListener listener) {
		this.mapView = mapView;
		this.listener = listener;
	}

	/**
	 * x and y are the pixel pivot of the scale; zoomIn is not read here.
	 */
	void startZoom(int zoom, boolean zoomIn, int x, int y) {
		int from = mapView.layerManager.mapHandler.getZoomLevel();
		this.targetZoom = zoom;
		this.animating = true;
		mapView.layerManager.mapHandler.setZoom(zoom);
		// Start scale is 2^(from - zoom): going from 10 to 11 starts at 0.5 and grows to 1, and
		// going from 12 to 10 starts at 4 and shrinks to 1.
		float start = (float) Math.pow(2.0D, from - zoom);
		scaleFactor = start;
		ScaleAnimation animation = new ScaleAnimation(start, 1.0F, start, 1.0F, x, y);
		// The animation lasts 300 ms.
		animation.setDuration(300L);
		animation.setAnimationListener(this);
		mapView.getAnimationView().startAnimation(animation);
	}

	@Override
	public void onAnimationStart(Animation animation) {
		listener.onAnimationStart(animation);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Flags and scaleFactor are reset before the listener runs, so it already sees the
		// finished state.
		animating = false;
		scaleFactor = 1.0F;
		listener.onAnimationEnd(animation);
		// Button states are refreshed after the zoom, presumably so a button at the new limit
		// changes state.
		if (mapView.zoomControls != null)
			mapView.zoomControls.updateButtonStates();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		listener.onAnimationRepeat(animation);
	}
}
