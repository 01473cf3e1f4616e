/*
 * Implements the base overlay for tappable markers, where subclasses supply items through size and
 * getItem. Drawing and tapping both build a new OverlayItemIndex over this overlay, and drawing
 * walks items in its sorted order. A tap that hits an item reaches onTap(int), which by default
 * focuses that item.
 */
package com.sydedex.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

import com.sydedex.mapapi.core.GeoPoint;
import com.sydedex.mapapi.core.OverlayItem;

/**
 * 标注项图层：每个 OverlayItem 画一个标注图片（底边中点对准其位置），点击时找出被点中的标注。
 */
public abstract class InteractiveOverlay extends MapOverlay {
	/** 标注项自身没有图片时使用的图片 */
	Drawable defaultMarker;
	/** 当前选中的标注项 */
	OverlayItem focusedItem;

	protected InteractiveOverlay(Drawable defaultMarker) {
		this.defaultMarker = defaultMarker;
	}

	public abstract int size();

	public abstract OverlayItem getItem(int index);

	public void setFocus(OverlayItem item) {
		this.focusedItem = item;
	}

	/**
	 * 点中第 index 项：选中它。
	 */
	protected boolean onTap(int index) {
		setFocus(getItem(index));
		return true;
	}

	@Override
	public boolean onTap(GeoPoint point, MapView mapView) {
		// A new index is built for each tap, so it reflects the items at that moment.
		return new OverlayItemIndex(this).onTap(point, mapView);
	}

	/**
	 * (dx, dy) 为点击处相对标注位置的偏移；标注图片以底边中点对准位置。
	 */
	static boolean hitTest(Drawable marker, int dx, int dy) {
		// A null marker never matches.
		if (marker == null)
			return false;
		int w = marker.getIntrinsicWidth();
		int h = marker.getIntrinsicHeight();
		// When the drawable reports no intrinsic size, its current bounds are used, which draw
		// sets on each pass.
		if (w <= 0 || h <= 0) {
			w = marker.getBounds().width();
			h = marker.getBounds().height();
		}
		// With w 21 and h 30 a hit needs dx from -10 to 11 and dy from -30 to 0, which matches the
		// box draw gives a marker anchored by its bottom center.
		return dx >= -w / 2 && dx <= w - w / 2 && dy >= -h && dy <= 0;
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		// Markers are drawn only in the non-shadow pass.
		if (shadow)
			return;
		Projection projection = mapView.getProjection();
		OverlayItemIndex index = new OverlayItemIndex(this);
		Point p = new Point();
		for (int i = 0; i < index.size(); i++) {
			OverlayItem item = index.getItem(index.getSortedIndex(i));
			// An item's own marker wins, and items with neither that nor a default marker are
			// skipped.
			Drawable marker = item.getMarker() != null ? item.getMarker() : defaultMarker;
			if (marker == null)
				continue;
			projection.toPixels(item.getPoint(), p);
			int w = marker.getIntrinsicWidth();
			int h = marker.getIntrinsicHeight();
			// Bounds are set just before each draw because one Drawable may be shared by many
			// items.
			marker.setBounds(p.x - w / 2, p.y - h, p.x - w / 2 + w, p.y);
			marker.draw(canvas);
		}
	}
}
