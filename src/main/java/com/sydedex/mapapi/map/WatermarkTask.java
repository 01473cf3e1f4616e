/*
 * Draws the bitmap at x 10 with its bottom 10 px above the map height: for height 800 and a 40 px
 * bitmap, the top is at 750. A null or recycled bitmap draws nothing.
 */
package com.sydedex.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * 在地图左下角绘制 SDK 水印。
 */
final class WatermarkTask extends MapLayer {
	private final Bitmap watermark;

	WatermarkTask(MapLayerManager owner, Bitmap watermark) {
		super(owner);
		this.watermark = watermark;
	}

	void draw(Canvas canvas) {
		if (watermark == null || watermark.isRecycled())
			return;
		int height = owner.mapHandler.getHeight();
		canvas.drawBitmap(watermark, 10, height - watermark.getHeight() - 10, null);
	}
}
