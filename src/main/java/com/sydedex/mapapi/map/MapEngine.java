/*
 * Bundles a Surface that holds the OverlayManager with a Renderer that asks the MapView to redraw.
 */
package com.sydedex.mapapi.map;

import java.util.Map;

/**
 * 地图引擎：绘制面（其图层由 RefreshTask 定时刷新）与重绘请求。
 */
final class MapEngine {
	final Surface surface;
	final Renderer renderer;

	MapEngine(MapView mapView, OverlayManager layerManager) {
		this.surface = new Surface(layerManager);
		this.renderer = new Renderer(mapView);
	}

	static final class Surface {
		final OverlayManager layerManager;

		Surface(OverlayManager layerManager) {
			this.layerManager = layerManager;
		}
	}

	static final class Renderer {
		private final MapView mapView;

		Renderer(MapView mapView) {
			this.mapView = mapView;
		}

		void requestRender() {
			// postInvalidate lets render requests come from any thread; the view redraws later on
			// the UI thread.
			mapView.postInvalidate();
		}
	}
}
