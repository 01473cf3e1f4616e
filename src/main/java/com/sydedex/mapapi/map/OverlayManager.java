/*
 * Draws one frame: a background fill, then every overlay in list order, then every WatermarkTask
 * layer on top. Layers are kept in insertion order by addTask, and the overlay list is the one
 * MapView.getOverlays returns. During a scale gesture the background alone is drawn through the
 * given matrix.
 */
package com.sydedex.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 绘制地图：底图层（不取瓦片，只铺底色；缩放手势进行中按 matrix 预览）之后依次绘制 Overlay，
 * 并保存由 addTask 加入的图层任务。
 */
final class OverlayManager {
	final MapLayerManager layerManager;
	final List<MapOverlay> overlays = new ArrayList<MapOverlay>();
	final Map<String, MapLayer> layers = new LinkedHashMap<String, MapLayer>();
	boolean scaling;
	private boolean drawEnabled = true;

	/**
	 * The context and the last argument are not kept.
	 */
	OverlayManager(MapLayerManager layerManager, Context context, boolean unused) {
		this.layerManager = layerManager;
	}

	/** 加入一个图层任务；init 为 true 时立即初始化。 */
	void addTask(MapLayer task, boolean init) {
		// The key adds the current count, so two tasks of one class stay distinct, for example
		// "…InitTask@0" and "…InitTask@1".
		layers.put(task.getClass().getName() + "@" + layers.size(), task);
		if (init)
			task.init();
	}

	void setDrawEnabled(boolean enabled) {
		this.drawEnabled = enabled;
	}

	void setScaling(boolean scaling) {
		this.scaling = scaling;
	}

	/** 打开时把 overlay 放到列表最前（最先绘制）；关闭时移除。 */
	void setOverlayEnabled(MapOverlay overlay, boolean enabled) {
		// Removing first keeps an overlay from being listed twice, and index 0 draws it beneath
		// all others.
		overlays.remove(overlay);
		if (enabled)
			overlays.add(0, overlay);
	}

	void refresh() {
		invalidateMap();
	}

	void invalidateMap() {
		MapView mapView = layerManager.mapHandler.getMapView();
		if (mapView != null)
			mapView.postInvalidate();
	}

	void draw(Canvas canvas, Matrix matrix) {
		MapView mapView = layerManager.mapHandler.getMapView();
		// save and restore keep the matrix on the background only, so overlays are drawn
		// untransformed.
		canvas.save();
		if (scaling)
			canvas.concat(matrix);
		// Turning drawing off skips only the background fill; overlays and watermarks are still
		// drawn.
		if (drawEnabled)
			canvas.drawColor(Color.rgb(236, 234, 228));
		canvas.restore();
		// One timestamp is taken per frame so every overlay sees the same time.
		long now = System.currentTimeMillis();
		for (int i = 0; i < overlays.size(); i++)
			overlays.get(i).draw(canvas, mapView, false, now);
		for (MapLayer layer : layers.values())
			if (layer instanceof WatermarkTask)
				((WatermarkTask) layer).draw(canvas);
	}
}
