/*
 * Creates the zoom-in and zoom-out buttons, adds them to the MapView with state-list backgrounds
 * built from pressed, enabled and disabled bitmaps, and registers an empty padding overlay.
 * setControlsVisible shows or hides both buttons only while the controls are enabled and any zoom
 * panel is not hidden; each show restarts a 10-second delayed hideTask. updateButtonStates
 * disables a button when the map is at the matching zoom limit. The constructor ends with
 * setEnabledState(false), so the controls start hidden and disabled until enabled again.
 */
package com.sydedex.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;

import com.sydedex.mapapi.core.CoreUtil;
import com.sydedex.mapapi.core.ImageResource;
import com.sydedex.mapapi.core.ResourceLoader;

/**
 * 该类定义了放大和缩小按钮，以及按钮的状态。
 */
public final class ZoomControls {
	final MapView mapView;
	/**
	 * 放大按钮。
	 */
	ZoomButton zoomInButton;
	/**
	 * 缩小按钮。
	 */
	ZoomButton zoomOutButton;
	private boolean enabled;
	private boolean lastVisible;
	private Handler handler;
	private Runnable hideTask;
	/**
	 * 放大图片。
	 */
	Bitmap zoomInBitmap;
	/**
	 * 放大图片不可用。
	 */
	Bitmap zoomInDisabledBitmap;
	/**
	 * 放大图片选中。
	 */
	Bitmap zoomInSelectedBitmap;
	/**
	 * 缩小图片。
	 */
	Bitmap zoomOutBitmap;
	/**
	 * 缩小图片不可用。
	 */
	Bitmap zoomOutDisabledBitmap;
	/**
	 * 缩小图片选中。
	 */
	Bitmap zoomOutSelectedBitmap;
	StateListDrawable zoomInDrawable;
	StateListDrawable zoomOutDrawable;
	private MapPadding paddingOverlay;

	/**
	 * 布局放大和缩小按钮，尚未添加的按钮会被添加到MapView中。
	 * 
	 * @param controller
	 *            缩放控制对象。
	 * @param width
	 *            宽度。
	 * @param height
	 *            按钮的纵向位置。
	 */
	static void layoutButtons(ZoomControls controller, int width, int height) {
		// Both buttons are 69×33 dip, placed 1 pixel either side of the middle at height - 8 with
		// different gravities, e.g. width 720 puts them at x 361 and 359.
		MapView.LayoutParams zoomInParams = new MapView.LayoutParams(
				CoreUtil.dipToPixels(controller.mapView.activity, 69),
				CoreUtil.dipToPixels(controller.mapView.activity, 33),
				width / 2 + 1, height - 8, 83);
		MapView.LayoutParams zoomOutParams = new MapView.LayoutParams(
				CoreUtil.dipToPixels(controller.mapView.activity, 69),
				CoreUtil.dipToPixels(controller.mapView.activity, 33),
				width / 2 - 1, height - 8, 85);
		// indexOfChild returns -1 when the button is not a child yet; it is then added, otherwise
		// only its layout is updated, so repeated calls never add it twice.
		if (-1 == controller.mapView.indexOfChild(controller.zoomInButton)) {
			controller.mapView.addView(controller.zoomInButton, zoomInParams);
		} else {
			controller.mapView.updateViewLayout(controller.zoomInButton, zoomInParams);
		}
		if (-1 == controller.mapView.indexOfChild(controller.zoomOutButton)) {
			controller.mapView.addView(controller.zoomOutButton, zoomOutParams);
		} else {
			controller.mapView.updateViewLayout(controller.zoomOutButton, zoomOutParams);
		}
	}

	/**
	 * 构造方法。
	 * 
	 * @param mapView
	 *            MapView对象。
	 */
	public ZoomControls(MapView mapView) {
		this.mapView = mapView;
		enabled = true;
		lastVisible = true;
		handler = new Handler();
		hideTask = new RefreshRunnable(this);
		// These fields are nulled just above, so each bitmap check below is true and every bitmap
		// is loaded from ResourceLoader here.
		zoomInBitmap = null;
		zoomInDisabledBitmap = null;
		zoomInSelectedBitmap = null;
		zoomOutBitmap = null;
		zoomOutDisabledBitmap = null;
		zoomOutSelectedBitmap = null;
		zoomInDrawable = null;
		zoomOutDrawable = null;
		// 创建放大按钮
		zoomInButton = new ZoomButton(this.mapView, 4097);
		// 创建缩小按钮
		zoomOutButton = new ZoomButton(this.mapView, 4098);
		// 添加放大按钮
		this.mapView.addView(this.zoomInButton, MapView.createDefaultLayoutParams());
		// 添加缩小按钮
		this.mapView.addView(this.zoomOutButton, MapView.createDefaultLayoutParams());
		// 添加占位的Overlay
		this.paddingOverlay = new MapPadding(new Rect(0, 0, 0, 0));
		this.mapView.layerManager.taskQueue.setOverlayEnabled(this.paddingOverlay,
				true);

		BitmapDrawable normalDrawable;
		BitmapDrawable pressedDrawable;
		BitmapDrawable disabledDrawable;

		StateListDrawable zoomInStates = new StateListDrawable();
		if ((this.zoomInBitmap == null) || (this.zoomInBitmap.isRecycled()))
			this.zoomInBitmap = ResourceLoader.instance
					.getBitmap(ImageResource.ezoomin
							.ordinal());
		if ((this.zoomInDisabledBitmap == null)
				|| (this.zoomInDisabledBitmap.isRecycled()))
			this.zoomInDisabledBitmap = ResourceLoader.instance
					.getBitmap(ImageResource.ezoomindisable
							.ordinal());
		if ((this.zoomInSelectedBitmap == null)
				|| (this.zoomInSelectedBitmap.isRecycled()))
			this.zoomInSelectedBitmap = ResourceLoader.instance
					.getBitmap(ImageResource.ezoominselected
							.ordinal());
		normalDrawable = new BitmapDrawable(this.zoomInBitmap);
		pressedDrawable = new BitmapDrawable(this.zoomInSelectedBitmap);
		disabledDrawable = new BitmapDrawable(this.zoomInDisabledBitmap);
		// Order matters: a StateListDrawable uses the first state set that matches, so
		// pressed-and-enabled must precede enabled, and the empty set, which matches any state,
		// comes last to serve the disabled case.
		zoomInStates.addState(
				MapView.PRESSED_ENABLED_STATE_SET, pressedDrawable);
		zoomInStates.addState(MapView.ENABLED_STATE_SET,
				normalDrawable);
		zoomInStates .addState(MapView.EMPTY_STATE_SET,
				disabledDrawable);
		this.zoomInDrawable = zoomInStates;
		
		StateListDrawable zoomOutStates = new StateListDrawable();
		if ((this.zoomOutBitmap == null) || (this.zoomOutBitmap.isRecycled()))
			this.zoomOutBitmap = ResourceLoader.instance
					.getBitmap(ImageResource.ezoomout
							.ordinal());
		if ((this.zoomOutDisabledBitmap == null)
				|| (this.zoomOutDisabledBitmap.isRecycled()))
			this.zoomOutDisabledBitmap = ResourceLoader.instance
					.getBitmap(ImageResource.ezoomoutdisable
							.ordinal());
		if ((this.zoomOutSelectedBitmap == null)
				|| (this.zoomOutSelectedBitmap.isRecycled()))
			this.zoomOutSelectedBitmap = ResourceLoader.instance
					.getBitmap(ImageResource.ezoomoutselected
							.ordinal());
		normalDrawable = new BitmapDrawable(this.zoomOutBitmap);
		pressedDrawable = new BitmapDrawable(this.zoomOutSelectedBitmap);
		disabledDrawable = new BitmapDrawable(this.zoomOutDisabledBitmap);
		zoomOutStates.addState(MapView.PRESSED_ENABLED_STATE_SET,
				pressedDrawable);
		zoomOutStates.addState(MapView.ENABLED_STATE_SET,
				normalDrawable);
		zoomOutStates.addState(MapView.EMPTY_STATE_SET,
				disabledDrawable);
		this.zoomOutDrawable = zoomOutStates;
		this.zoomOutButton.setBackgroundDrawable(zoomOutDrawable);
		this.zoomInButton.setBackgroundDrawable(zoomInDrawable);
		// Button states are set from the current zoom level before the controls are hidden and
		// disabled.
		this.updateButtonStates();
		setEnabledState(false);
	}

	/**
	 * 设置缩放按钮的可见模式，true为可见，false为不可见。
	 * 
	 * @param isVisible
	 *            缩放按钮是否可见。
	 */
	public final void setControlsVisible(boolean isVisible) {
		// Requests are ignored while disabled or while a zoom panel exists and is hidden.
		if (enabled && (mapView.zoomPanel == null || !mapView.zoomPanel.isHidden())){
			if (isVisible) {
				// Removing the pending hide first keeps only one queued at a time and restarts the
				// 10-second delay on every show; a hide request does not cancel it.
				handler.removeCallbacks(hideTask);
				handler.postDelayed(hideTask, 10000L);
			}
			this.updateButtonStates();
			this.zoomInButton.setButtonVisible(isVisible);
			this.zoomOutButton.setButtonVisible(isVisible);
			if (this.mapView.mapListener != null) {
				// lastVisible is only updated when a listener is registered and the visibility
				// actually changed.
				if ((this.mapView.mapListener.getListener() != null) && (this.lastVisible != isVisible)) {
					this.mapView.mapListener.getListener();
					lastVisible = isVisible;
				}
			}
			
		}
	}

	/**
	 * 显示放大和缩小按钮，在地图进行交互操作时，保持10秒显示。
	 */
	public final void showControls() {
		setControlsVisible(true);
	}

	/**
	 * 设置缩放按钮的可用状态，true为可用，false为不可用。
	 * 
	 * @param isEnable
	 *            是否可用。
	 */
	public final void setEnabledState(boolean isEnable) {
		// enabled is forced true so setControlsVisible passes its gate; thus disabling still hides
		// both buttons before the flag is set false.
		enabled = true;
		setControlsVisible(isEnable);
		enabled = isEnable;
		this.mapView.layerManager.taskQueue.setOverlayEnabled(paddingOverlay, isEnable);
	}

	/**
	 * 更新按钮的状态，保持可用或禁用。
	 */
	public final void updateButtonStates() {
		// Comparisons use equality only, so a level beyond a limit leaves the button enabled.
		if (this.mapView.layerManager.mapHandler.getZoomLevel() == this.mapView.layerManager.mapHandler
				.getMinZoomLevel()) {
			// Clearing the pressed state before disabling keeps a held button from staying in its
			// pressed look.
			this.zoomOutButton.setPressed(false);
			this.zoomOutButton.setEnabled(false);
		} else {
			this.zoomOutButton.setEnabled(true);
		}
		if (this.mapView.layerManager.mapHandler.getZoomLevel() == this.mapView.layerManager.mapHandler
				.getMaxZoomLevel()) {
			this.zoomInButton.setPressed(false);
			this.zoomInButton.setEnabled(false);
		} else {
			this.zoomInButton.setEnabled(true);
		}
	}

	/**
	 * 将缩放按钮移至前景。
	 */
	public final void bringButtonsToFront() {
		this.zoomInButton.bringToFront();
		this.zoomOutButton.bringToFront();
	}
}
