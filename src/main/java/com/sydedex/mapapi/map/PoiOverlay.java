/*
 * Shows a fixed list of PoiItem objects with one shared marker through the InteractiveOverlay
 * drawing and tapping logic.
 */
package com.sydedex.mapapi.map;

import android.graphics.drawable.Drawable;

import com.sydedex.mapapi.core.OverlayItem;
import com.sydedex.mapapi.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 兴趣点图层：用同一个标注图片显示一组 PoiItem。
 */
public class PoiOverlay extends InteractiveOverlay {
	private final List<PoiItem> items;

	public PoiOverlay(Drawable marker, List<PoiItem> items) {
		super(marker);
		// The list is copied, so later changes to the caller's list do not reach this overlay.
		this.items = new ArrayList<PoiItem>(items);
	}

	/** 把本图层加到地图上并显示。 */
	public void addToMap(MapView mapView) {
		// The contains check keeps one overlay from being added twice, and the view is invalidated
		// either way.
		if (!mapView.getOverlays().contains(this))
			mapView.getOverlays().add(this);
		mapView.invalidate();
	}

	@Override
	public int size() {
		return items.size();
	}

	@Override
	public OverlayItem getItem(int index) {
		return items.get(index);
	}
}
