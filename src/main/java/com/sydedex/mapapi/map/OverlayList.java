/*
 * Groups several MapOverlay objects into one overlay that draws them from the overlays list in two
 * passes. onTouch hands the event to onLongTouch and returns its result.
 */
package com.sydedex.mapapi.map;

import android.graphics.Canvas;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class OverlayList extends MapOverlay {

	@Override
	public final boolean onTouch(MotionEvent e, MapView view) {
		return this.onLongTouch(e, view);
	}

	@Override
	public final boolean onLongTouch(MotionEvent e, MapView view) {
		for(MapOverlay overlay : overlays) {
		}
		return false;
	}

	// Item overlays are drawn first, all other overlays on top of them.
	@Override
	public final void draw(Canvas canvas, MapView view, boolean shadow) {
		// Each pass starts a new iterator over the whole list, so each overlay is drawn in exactly
		// one pass and keeps list order within it; shadow is passed through unchanged.
		Iterator<MapOverlay> i = overlays.iterator();
		MapOverlay overlay;
		while(i.hasNext()) {
			overlay = i.next();
			if(!(overlay instanceof InteractiveOverlay)) {
				continue;
			}
			overlay.draw(canvas, view, shadow);
		}
		i = overlays.iterator();
		while(i.hasNext()) {
			overlay = i.next();
			if(overlay instanceof InteractiveOverlay) {
				continue;
			}
			overlay.draw(canvas, view, shadow);
		}
	}

	/**
	 * Draw order within each group follows the order of this list.
	 */
	List<MapOverlay> overlays = new ArrayList<MapOverlay>();

}
