/*
 * Draws the my-location dot as a white circle with a blue circle 2 px smaller on top, both
 * centered on the given point.
 */
package com.sydedex.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * 我的位置标记：白边蓝点，中心画在给定位置。
 */
final class LocationMarker {
	private final int radius;
	private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);

	LocationMarker(int radius) {
		this.radius = radius;
		fill.setColor(Color.rgb(30, 120, 230));
		border.setColor(Color.WHITE);
	}

	int getWidth() {
		// With radius 10 the marker takes a 20 by 20 box, and the blue fill has radius 8.
		return radius * 2;
	}

	int getHeight() {
		return radius * 2;
	}

	void draw(Canvas canvas, int x, int y) {
		// The border is drawn first so the fill covers it and leaves a 2 px ring.
		canvas.drawCircle(x, y, radius, border);
		canvas.drawCircle(x, y, radius - 2, fill);
	}
}
