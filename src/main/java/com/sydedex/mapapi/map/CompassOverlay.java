/*
 * Draws a two-colored needle in the map's top-left corner. setDirection only stores the angle, and
 * refresh asks for a redraw of the view seen by the last draw. The needle is turned by both that
 * direction and the map's rotation angle.
 */
package com.sydedex.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * 指南针：在地图左上角画一根随方向转动的指针。
 */
final class CompassOverlay extends MapOverlay {
	private final int size;
	private float direction;
	private final Paint north = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint south = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Set during draw, so refresh() does nothing before the first draw.
	 */
	private MapView mapView;

	CompassOverlay(int size) {
		this.size = size;
		north.setColor(Color.RED);
		south.setColor(Color.DKGRAY);
	}

	void setDirection(float direction) {
		this.direction = direction;
	}

	void refresh() {
		if (mapView != null)
			mapView.postInvalidate();
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		if (shadow)
			return;
		this.mapView = mapView;
		// The pivot sits at (size, size), so the needle fits a 2*size square from the view's
		// corner; with size 40 the north tip is at (40, 8) and the base runs from x 32 to 48.
		float cx = size;
		float cy = size;
		canvas.save();
		// Subtracting the map angle as well keeps the needle's heading correct on a rotated map.
		canvas.rotate(-direction - mapView.getMapAngle(), cx, cy);
		Path up = new Path();
		up.moveTo(cx, cy - size * 0.8F);
		up.lineTo(cx - size * 0.2F, cy);
		up.lineTo(cx + size * 0.2F, cy);
		up.close();
		canvas.drawPath(up, north);
		Path down = new Path();
		down.moveTo(cx, cy + size * 0.8F);
		down.lineTo(cx - size * 0.2F, cy);
		down.lineTo(cx + size * 0.2F, cy);
		down.close();
		canvas.drawPath(down, south);
		// restore undoes the rotation so that overlays drawn later are not turned.
		canvas.restore();
	}
}
