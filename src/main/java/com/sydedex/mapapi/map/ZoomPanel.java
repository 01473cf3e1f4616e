/*
 * Holds the zoom panel's image buttons and their drawables, lays four of them out in pairs either
 * side of the screen's middle, and can recycle their bitmaps and release the arrays. ZoomControls
 * reads isHidden to suppress its own buttons while a panel is present and hidden. A
 * ZoomClickListener is created for the panel in the constructor.
 */
package com.sydedex.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.sydedex.mapapi.core.CoreUtil;

/**
 * 该类负责绘制缩放面板，并处理相关的逻辑。
 */
public final class ZoomPanel {

	/** 缩放按钮数组。 */
	ImageView[] zoomButtons = null;
	/** 缩放按钮的Drawable。 */
	private Drawable[] zoomIcons = null;
	MapEngine controller = null;
	public boolean enabled = false;;
	private boolean hidden = false;
	private View.OnClickListener clickListener;
	final MapView mapView;
	private int topOffset = 130;
	private int leftOffset = 85;
	private int rightOffset = 50;
	private int innerOffset = 35;
	private int portraitOffset = 30;
	private int landscapeOffset = 25;

	/**
	 * 构造方法。
	 * 
	 * @param mapView
	 *            地图View对象。
	 */
	public ZoomPanel(MapView mapView) {
		this.mapView = mapView;
		zoomButtons = null;
		zoomIcons = null;
		controller = null;
		enabled = false;
		hidden = false;
		topOffset = 130;
		leftOffset = 85;
		rightOffset = 50;
		innerOffset = 35;
		portraitOffset = 30;
		landscapeOffset = 25;
		// Fields are reassigned here to the same values as their initialisers.
		clickListener = new ZoomClickListener(this);
	}

	/**
	 * 回收按钮的图片，并释放按钮。
	 */
	public final void recycleIcons() {
		if (zoomIcons != null) {
			int j = zoomIcons.length;
			for (int i = 0; i < j; i++) {
				if (zoomIcons[i] == null)
					continue;
				// Each non-null icon is cast to BitmapDrawable, so any other Drawable type in the
				// array throws ClassCastException.
				BitmapDrawable localBitmapDrawable = (BitmapDrawable) zoomIcons[i];
				if (localBitmapDrawable != null) {
					Bitmap localBitmap = localBitmapDrawable.getBitmap();
					if ((localBitmap != null) && (!localBitmap.isRecycled()))
						localBitmap.recycle();
				}
			}
		}
		// The arrays are nulled after recycling, so layoutButtons does nothing until both are set
		// again.
		zoomIcons = null;
		if (zoomButtons != null) {
			int j = zoomButtons.length;
			for (int i = 0; i < j; i++) {
				zoomButtons[i] = null;
			}
			zoomButtons = null;
		}
	}

	/**
	 * 设置缩放按钮的布局。
	 * 
	 * @param width
	 *            屏幕宽度。
	 * @param height
	 *            缩放按钮的纵向位置。
	 */
	public final void layoutButtons(int width, int height) {
		// Requires both arrays and at least four buttons; the offset uses the intrinsic width of
		// button 0's drawable.
		if ((zoomButtons != null) && (zoomIcons != null)) {
			int i = zoomButtons[0].getDrawable().getIntrinsicWidth();
			int k = 0;
			int m = 0;
			// Orientation 1 puts each pair 8 + iconWidth pixels from the middle and orientation 2
			// uses 15 + iconWidth, e.g. width 720 with a 40-pixel icon in orientation 1 gives k =
			// 312 and m = 408; any other orientation leaves both at 0.
			if (mapView.context.getResources().getConfiguration().orientation == 1) {
				k = width / 2 - (8 + i);
				m = width / 2 + (8 + i);
			} else {
				if (mapView.context.getResources().getConfiguration().orientation == 2) {
					k = width / 2 - (15 + i);
					m = width / 2 + (15 + i);
				}
			}
			MapView.LayoutParams clp = new MapView.LayoutParams(CoreUtil.dipToPixels(
					mapView.activity, 50), CoreUtil.dipToPixels(
							mapView.activity, 36), k, height, 85);
			MapView.LayoutParams clp2 = new MapView.LayoutParams(CoreUtil.dipToPixels(
					mapView.activity, 50), CoreUtil.dipToPixels(
							mapView.activity, 36), k, height, 83);
			MapView.LayoutParams clp3 = new MapView.LayoutParams(CoreUtil.dipToPixels(
					mapView.activity, 50), CoreUtil.dipToPixels(
							mapView.activity, 36), m, height, 85);
			MapView.LayoutParams clp4 = new MapView.LayoutParams(CoreUtil.dipToPixels(
					mapView.activity, 50), CoreUtil.dipToPixels(
							mapView.activity, 36), m, height, 83);
			// Buttons 0 and 1 share position k and buttons 2 and 3 share m, each pair told apart
			// by its gravity; all four are 50×36 dip.
			mapView.updateViewLayout(zoomButtons[0], clp);
			mapView.updateViewLayout(zoomButtons[1], clp2);
			mapView.updateViewLayout(zoomButtons[2], clp3);
			mapView.updateViewLayout(zoomButtons[3], clp4);
		}
	}

	/**
	 * 获取缩放按钮是否隐藏。
	 * 
	 * @return 是否隐藏。
	 */
	public final boolean isHidden() {
		return hidden;
	}
}
