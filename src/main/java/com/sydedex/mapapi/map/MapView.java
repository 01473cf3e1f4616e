/*
 * Hosts the map as a ViewGroup: a full-size MapGestureView child takes touch and runs animations,
 * and other children are placed by MapView.LayoutParams at a point with a gravity. The constructor
 * builds MapLayerManager first, and the controller, MapEngine and gesture view all hang off it, so
 * most getters return parts of that manager. Lifecycle reaches it from MapActivity: onResume
 * schedules RefreshTask after refreshInterval, onPause cancels it and stops the controller, and
 * onDestroy also empties the overlay list.
 */
package com.sydedex.mapapi.map;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 地图View：不绘制瓦片，但保持投影（经纬度与屏幕像素互换）、中心点、缩放级别、动画，以及
 * Overlay的绘制与点击检测。
 */
public class MapView extends ViewGroup {

	/** View 的状态集合在 View 中为 protected，这里公开给缩放按钮使用。 */
	public static final int[] PRESSED_ENABLED_STATE_SET = View.PRESSED_ENABLED_STATE_SET;
	public static final int[] ENABLED_STATE_SET = View.ENABLED_STATE_SET;
	public static final int[] EMPTY_STATE_SET = View.EMPTY_STATE_SET;

	/**
	 * Passed to MapLayerManager as the starting zoom level.
	 */
	private static final int DEFAULT_ZOOM = 10;

	Context context;
	Context activity;
	MapLayerManager layerManager;
	MapController mapController;
	ZoomControls zoomControls;
	View zoomControlsView;
	ZoomPanel zoomPanel;
	MapTouchListener mapListener;
	boolean controlsEnabled;
	int zoomRequestCount;
	boolean multiTouchEnabled = true;
	boolean rotateEnabled = false;
	final TouchMonitor touchMonitor = new TouchMonitor();
	MapContext mapContext;
	Handler refreshHandler;
	Runnable refreshRunnable;
	/**
	 * Delay before RefreshTask runs, in milliseconds; 60000 is one minute.
	 */
	long refreshInterval = 60000L;
	private MapGestureView gestureView;

	public MapView(Context context, AttributeSet attrs) {
		// The key is read from an "apiKey" attribute with no namespace; without attributes it is
		// null.
		this(context, attrs, attrs == null ? null : attrs.getAttributeValue(null, "apiKey"));
	}

	public MapView(Context context, String apiKey) {
		this(context, null, apiKey);
	}

	private MapView(Context context, AttributeSet attrs, String apiKey) {
		super(context, attrs);
		this.context = context;
		this.activity = context;
		setWillNotDraw(false);
		setFocusable(true);
		setFocusableInTouchMode(true);
		// Built first because the controller, the MapContext and the overlay list all come from
		// this manager.
		this.layerManager = new MapLayerManager(context, this, apiKey, "1.0", false, DEFAULT_ZOOM, false);
		this.mapController = new MapController(this.layerManager);
		setOnKeyListener(this.mapController);
		this.mapContext = new MapContext(new MapEngine(this, this.layerManager.taskQueue));
		this.gestureView = new MapGestureView(this, context);
		// MATCH_PARENT at (0, 0), top-left, makes onLayout give the gesture view the whole map
		// area.
		addView(this.gestureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 0, 0, Gravity.TOP | Gravity.LEFT));
		this.zoomControls = new ZoomControls(this);
		this.refreshRunnable = new RefreshTask(this);
		// Registering with the activity lets it forward resume, pause and destroy here.
		if (context instanceof MapActivity)
			((MapActivity) context).setMapView(this);
	}

	/** 开关内置缩放按钮。 */
	public void setBuiltInZoomControls(boolean on) {
		this.controlsEnabled = on;
		// While built-in controls are on, this view stands in as their view; otherwise the field
		// is null.
		this.zoomControlsView = on ? this : null;
		this.zoomControls.setEnabledState(on);
	}

	public MapController getController() {
		return this.mapController;
	}

	/**
	 * Returns the same controller as getController.
	 */
	public MapController getMapAnimator() {
		return this.mapController;
	}

	/** 当前的 Overlay 列表，按顺序绘制，点击从后往前分发。 */
	public List<MapOverlay> getOverlays() {
		return this.layerManager.taskQueue.overlays;
	}

	public Projection getProjection() {
		return this.layerManager.gestureController;
	}

	MapLayerManager getLayerManager() {
		return this.layerManager;
	}

	public ZoomControls getZoomControls() {
		return this.zoomControls;
	}

	OverlayManager getTileRenderer() {
		return this.layerManager.taskQueue;
	}

	View getAnimationView() {
		return this.gestureView;
	}

	MapEngine getMapCore() {
		return this.mapContext.engine;
	}

	public int getMapAngle() {
		return this.layerManager.mapHandler.rotateAngle;
	}

	public void setMapAngle(int degrees) {
		// Java's % keeps the sign, so 370 becomes 10 while -30 and -390 both become -30.
		this.layerManager.mapHandler.rotateAngle = degrees % 360;
		invalidate();
	}

	/** 缩放按钮点击后（无动画时）刷新按钮状态。 */
	static void refreshAfterZoom(MapView mapView, int unused) {
		// The second argument is ignored.
		if (mapView.zoomControls != null)
			mapView.zoomControls.updateButtonStates();
		mapView.invalidate();
	}

	/**
	 * Rotates (x, y) about centre by radians into out.
	 */
	static void rotatePoint(int x, int y, PointF out, Point centre, double radians) {
		double cos = Math.cos(radians);
		double sin = Math.sin(radians);
		double dx = x - centre.x;
		double dy = y - centre.y;
		// Standard 2D rotation: (10, 0) about (0, 0) by pi/2 gives cos 0 and sin 1, so out is (0,
		// 10), which on a y-down screen is a clockwise turn.
		out.set((float) (centre.x + dx * cos - dy * sin), (float) (centre.y + dx * sin + dy * cos));
	}

	static LayoutParams createDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 0, Gravity.TOP | Gravity.LEFT);
	}

	void onResume() {
		// The Handler is created on the first resume and binds to the calling thread's Looper.
		if (this.refreshHandler == null)
			this.refreshHandler = new Handler();
		// Pending refreshes are removed first, so repeated resumes leave only one scheduled.
		this.refreshHandler.removeCallbacks(this.refreshRunnable);
		this.refreshHandler.postDelayed(this.refreshRunnable, this.refreshInterval);
	}

	void onPause() {
		if (this.refreshHandler != null)
			this.refreshHandler.removeCallbacks(this.refreshRunnable);
		this.mapController.stop();
	}

	void onDestroy() {
		onPause();
		// The list belongs to OverlayManager, so clearing it empties what the map draws.
		getOverlays().clear();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = View.getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		int height = View.getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
		setMeasuredDimension(width, height);
		// Children get the same specs as the parent; onLayout then uses their measured sizes.
		measureChildren(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The screen center follows the new size: 480 by 800 gives (240, 400).
		this.layerManager.overlay.screenCenter = new Point(w / 2, h / 2);
		this.mapController.onSizeChanged(w, h);
		ZoomControls.layoutButtons(this.zoomControls, w, h);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		int height = b - t;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == View.GONE)
				continue;
			ViewGroup.LayoutParams params = child.getLayoutParams();
			// Children without MapView.LayoutParams fill the whole view.
			if (!(params instanceof LayoutParams)) {
				child.layout(0, 0, width, height);
				continue;
			}
			LayoutParams lp = (LayoutParams) params;
			// MATCH_PARENT uses this view's size, and any other value uses the child's measured
			// size.
			int cw = lp.width == LayoutParams.MATCH_PARENT ? width : child.getMeasuredWidth();
			int ch = lp.height == LayoutParams.MATCH_PARENT ? height : child.getMeasuredHeight();
			int left;
			switch (lp.alignment & Gravity.HORIZONTAL_GRAVITY_MASK) {
			case Gravity.RIGHT:
				// With right gravity x is the child's right edge: x 300 and width 100 give left
				// 200, and centered gravity would give 250.
				left = lp.x - cw;
				break;
			case Gravity.CENTER_HORIZONTAL:
				left = lp.x - cw / 2;
				break;
			default:
				left = lp.x;
			}
			int top;
			switch (lp.alignment & Gravity.VERTICAL_GRAVITY_MASK) {
			case Gravity.BOTTOM:
				top = lp.y - ch;
				break;
			case Gravity.CENTER_VERTICAL:
				top = lp.y - ch / 2;
				break;
			default:
				top = lp.y;
			}
			child.layout(left, top, left + cw, top + ch);
		}
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof LayoutParams;
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return createDefaultLayoutParams();
	}

	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		// Converted params keep width and height but are placed at (0, 0), top-left.
		return new LayoutParams(p.width, p.height, 0, 0, Gravity.TOP | Gravity.LEFT);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touch and trackball events go to different methods on the gesture view.
		return this.gestureView.handleTouchEvent(event);
	}

	@Override
	public boolean onTrackballEvent(MotionEvent event) {
		return this.gestureView.handleTouch(event);
	}

	/**
	 * 子View的布局参数：在 (x, y) 处按 alignment（Gravity）对齐。
	 */
	public static class LayoutParams extends ViewGroup.LayoutParams {
		/**
		 * x and y are in this view's coordinates and mark the point alignment refers to.
		 */
		public int x;
		public int y;
		public int alignment;

		public LayoutParams(int width, int height, int x, int y, int alignment) {
			super(width, height);
			this.x = x;
			this.y = y;
			this.alignment = alignment;
		}
	}

	/** 每次触摸时显示内置缩放按钮。 */
	final class TouchMonitor {
		void onTouch() {
			if (controlsEnabled && zoomControls != null)
				zoomControls.showControls();
		}
	}

	/** 地图引擎的持有者。 */
	static final class MapContext {
		final MapEngine engine;

		MapContext(MapEngine engine) {
			this.engine = engine;
		}
	}
}
