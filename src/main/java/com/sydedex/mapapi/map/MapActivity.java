/*
 * Forwards resume, pause and destroy to the one MapView that registers itself when built with this
 * activity as context.
 */
package com.sydedex.mapapi.map;

import android.app.Activity;

/**
 * 地图界面的基类：把生命周期转给界面中的 MapView。
 */
public class MapActivity extends Activity {
	/**
	 * Stays null when no MapView is built with this activity, and the callbacks then skip the
	 * forwarding.
	 */
	private MapView mapView;

	final void setMapView(MapView mapView) {
		this.mapView = mapView;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mapView != null)
			mapView.onResume();
	}

	@Override
	protected void onPause() {
		// The map pauses before the activity's own onPause, and on destroy it clears its overlays
		// before super runs.
		if (mapView != null)
			mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		if (mapView != null)
			mapView.onDestroy();
		super.onDestroy();
	}
}
