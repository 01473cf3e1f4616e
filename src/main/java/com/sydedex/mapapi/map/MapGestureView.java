/*
 * Turns the map's touch input into pans, flings, zooms, rotations and overlay taps, and draws the
 * map through a transient scale matrix. handleTouchEvent offers each event first to the
 * multi-touch ScaleTouchHandler when multi-touch is enabled, then to a GestureDetector whose
 * callbacks land in this class. Taps and long presses are converted to GeoPoints and offered to
 * overlays from topmost down. Two-finger gestures share state through the gesture controller's
 * pinchStart: onStateChanged sets 0 (undecided) when a pinch begins, onRotate picks 1 (scale) or 2
 * (rotate), and leaving the pinch commits whole zoom levels and sets -1, the only value that lets
 * panTo move the map.
 */
package com.sydedex.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.Scroller;

import com.sydedex.mapapi.core.CoreUtil;
import com.sydedex.mapapi.core.GeoPoint;

import java.util.ArrayList;

/**
 * 该类负责响应触屏事件。
 */
public final class MapGestureView extends ImageView implements
		GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener,
		RotateGestureListener {
	private final long longPressDelay;
	/** 触屏事件处理的类 **/
	private ScaleTouchHandler touchHandler = null;
	/** 手势模式的标志位 */
	private int rotateMode = 1;
	float focusX = 0;
	float focusY = 0;
	float pinchStart = 0;
	float rotation = 0;
	float prevFocusX = 0;
	float prevFocusY = 0;
	/**
	 * State last passed to onStateChanged; transitions are detected by comparing against it.
	 */
	int lastState = 0;
	/**
	 * Both are reset to 0 at the start of each pinch and are subtracted from the reported angle
	 * and scale in onRotate.
	 */
	float startAngle = 0;
	float rotationBase = 0;
	int centerX = 0;
	int centerY = 0;
	/**
	 * Fling bounds, starting at the screen size; centerX and centerY, the screen centre, are the
	 * fling's start point.
	 */
	int flingWidth = 0;
	int flingHeight = 0;
	Scroller scroller = null;

	/**
	 * Last touch position, in unrotated map pixels when the map is rotated; panTo measures each
	 * drag step against it and then moves it.
	 */
	private Point pressPoint = null;
	final MapView mapView;
	/**
	 * Pinch scale applied while drawing in onDraw, rebuilt on every scaling step of onRotate.
	 */
	private Matrix matrix;
	private float scale;
	private boolean dragging = false;

	private GestureDetector gestureDetector;
	private long lastTapTime;
	/**
	 * Outside listeners that get onSingleTapUp after the overlays have been offered the tap.
	 */
	private ArrayList<GestureDetector.OnGestureListener> gestureListeners = new ArrayList<GestureDetector.OnGestureListener>();
	private int touchX = 0;
	private int touchY = 0;

	/**
	 * 构造方法。
	 * 
	 * @param mapView
	 *            地图View对象。
	 * @param context
	 *            The Context of the application。
	 */
	public MapGestureView(MapView mapView, Context context) {
		super(context);
		matrix = new Matrix();
		scale = 1.0F;
		lastTapTime = 0L;
		this.mapView = mapView;
		longPressDelay = 300L;
		touchHandler = new ScaleTouchHandler(this);
		gestureDetector = new GestureDetector(this);
		scroller = new Scroller(context);
		DisplayMetrics dm = new DisplayMetrics();
		DisplayMetrics metrics = context.getApplicationContext().getResources()
				.getDisplayMetrics();
		flingWidth = metrics.widthPixels;
		flingHeight = metrics.heightPixels;
		centerX = flingWidth / 2;
		centerY = flingHeight / 2;
	}

	@Override
	protected final void onDraw(Canvas canvas) {
		// Drawing is delegated to the overlay manager with the current scale matrix, so an
		// in-progress pinch shows as a scaled image.
		mapView.layerManager.taskQueue.draw(canvas, matrix);
	}

	public final float getScale() {
		return scale;
	}

	public final boolean handleTouch(MotionEvent event) {
		mapView.touchMonitor.onTouch();
		int action = event.getAction();
		int x = (int) event.getX();
		int y = (int) event.getY();
		// pressPoint is cleared on every call, so only a down event leaves one set; the method
		// returns false in every case.
		pressPoint = null;
		switch (action) {

		case 0:
			// ACTION_DOWN
			pressPoint = new Point(x, y);
			break;

		case 2:
			// ACTION_MOVE
			mapView.mapController.pan((int) (25F * event.getX()),
					(int) (25F * event.getY()));
			break;

		default:
			break;
		}
		return false;
	}

	private void panTo(int x, int y) {
		// Pans by the distance from the previous point, e.g. press at (100,100) and drag to
		// (90,120) gives pan(10,-20), and the new point becomes the reference for the next step.
		if (pressPoint != null) {
			touchX = x;
			touchY = y;
			if (pressPoint != null) {
				int dx = pressPoint.x - touchX;
				int dy = pressPoint.y - touchY;
				pressPoint.x = touchX;
				pressPoint.y = touchY;
				// pressPoint is still updated during a pinch, so panning resumes afterwards
				// without a jump equal to the distance moved while pinching.
				if (mapView.layerManager.gestureController.pinchStart == -1) {
					mapView.mapController.pan(dx, dy);
				}
				return;
			}
		}
	}

	public final boolean handleTouchEvent(MotionEvent paramMotionEvent) {
		boolean flag = false;
		mapView.touchMonitor.onTouch();
		// The multi-touch handler gets first chance; the gesture detector sees the event only if
		// that handler did not consume it.
		if (mapView.multiTouchEnabled)
			flag = touchHandler.onTouchEvent(paramMotionEvent);
		if (!flag)
			flag = gestureDetector.onTouchEvent(paramMotionEvent);
		return flag;
	}

	@Override
	public final boolean onDown(MotionEvent event) {
		// On a rotated map the touch point is rotated about the screen centre by the map angle in
		// radians (degrees × π / 180), giving the same frame that onScroll uses.
		if (mapView.layerManager.mapHandler.rotateAngle != 0) {
			PointF point = new PointF();
			MapView.rotatePoint((int) event.getX(), (int) event.getY(), point,
					mapView.layerManager.overlay.screenCenter,
					Math.PI * mapView.layerManager.mapHandler.rotateAngle
							/ 180.0D);
			if (this.pressPoint == null) {
				this.pressPoint = new Point((int) point.x, (int) point.y);
			} else {
				this.pressPoint.set((int) point.x, (int) point.y);
			}
		} else {
			if (this.pressPoint == null) {
				this.pressPoint = new Point((int) event.getX(),
						(int) event.getY());
			} else {
				this.pressPoint.set((int) event.getX(), (int) event.getY());
			}
		}
		// Returning true claims the down event so later events of the gesture keep arriving.
		return true;
	}

	final void applyScale(float factor, Matrix matrix2) {
		// Stores the scale, copies the given matrix into this view's matrix, then redraws and
		// refreshes the map handler.
		scale = factor;
		matrix.set(matrix2);
		mapView.invalidate();
		if (mapView.layerManager.mapHandler != null)
			mapView.layerManager.mapHandler.refresh();
	}

	@Override
	public final void onShowPress(MotionEvent event) {

	}

	@Override
	public final boolean onSingleTapUp(MotionEvent event) {
		OverlayManager localLayerManager = mapView.layerManager.taskQueue;
		GeoPoint localGeoPoint = localLayerManager.layerManager.gestureController
				.fromPixels((int) event.getX(), (int) event.getY());
		// Walks the overlay list from last to first and stops at the first overlay whose onTap
		// returns true.
		for (int i = -1 + localLayerManager.overlays.size(); i >= 0; i--) {
			MapOverlay localItemizedOverlay = (MapOverlay) localLayerManager.overlays
					.get(i);
			if (localItemizedOverlay != null
					&& (localItemizedOverlay instanceof InteractiveOverlay
							? ((InteractiveOverlay) localItemizedOverlay).onTap(
									localGeoPoint,
									localLayerManager.layerManager.mapHandler.mapView)
							: localItemizedOverlay.onTap(localGeoPoint,
									localLayerManager.layerManager.mapHandler.mapView)))
				break;
		}
		// Listeners are notified whether or not an overlay consumed the tap, and the method
		// returns false.
		for (GestureDetector.OnGestureListener listener : this.gestureListeners)
			listener.onSingleTapUp(event);

		return false;
	}

	@Override
	public final void onLongPress(MotionEvent event) {
		OverlayManager localLayerManager = this.mapView.layerManager.taskQueue;
		GeoPoint localGeoPoint = localLayerManager.layerManager.gestureController
				.fromPixels((int) event.getX(), (int) event.getY());
		// Unlike a tap, a long press is offered to every overlay and return values are ignored.
		for (int i = -1 + localLayerManager.overlays.size(); i >= 0; i--) {
			MapOverlay localItemizedOverlay = (MapOverlay) localLayerManager.overlays
					.get(i);
			if (localItemizedOverlay != null) {
				if (localItemizedOverlay instanceof InteractiveOverlay) {
					((InteractiveOverlay) localItemizedOverlay).onLongTap(
							localGeoPoint,
							localLayerManager.layerManager.mapHandler.mapView);
				} else {
					localItemizedOverlay.onLongTap(localGeoPoint,
							localLayerManager.layerManager.mapHandler.mapView);
				}
			}
		}

	}

	public final void addGestureListener(GestureDetector.OnGestureListener gListener) {
		gestureListeners.add(gListener);
	}

	public final void removeGestureListener(GestureDetector.OnGestureListener gListener) {
		gestureListeners.remove(gListener);
	}

	@Override
	public final boolean onDoubleTap(MotionEvent event) {
		// A double tap zooms in one step centred on the tapped pixel.
		mapView.mapController.zoomInAt((int) event.getX(), (int) event.getY());
		return true;
	}

	@Override
	public final boolean onDoubleTapEvent(MotionEvent motioneve) {
		return false;
	}

	@Override
	public final boolean onSingleTapConfirmed(MotionEvent event) {
		// The tap is reported only when more than 1000 CoreUtil.getTime units have passed since
		// the time stored by setLastTapTime.
		if ((UsageTracker.instance != null)
				&& (CoreUtil.getTime() - lastTapTime > 1000L)) {
			UsageTracker.instance.onMapTapped();
		}
		return false;
	}

	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float vX,
			float vY) {
		// The bounds grow by 1.2× on each fling and are not reset in this class, e.g. 1080 becomes
		// 1296 and then 1555.
		flingWidth = (int) (flingWidth * 1.2);
		flingHeight = (int) (flingHeight * 1.2);
		// Velocity is negated and scaled by 3/5 with integer division, e.g. vX 1000 gives -600.
		scroller.fling(centerX, centerY, (int) -vX * 3 / 5,
				(int) -vY * 3 / 5, -flingWidth, flingWidth, -flingHeight,
				flingHeight);
		return true;
	}

	@Override
	public final boolean onScroll(MotionEvent event, MotionEvent event2,
			float distanceX, float distanceY) {
		// The current position of the second event is used, rotated like in onDown, and handed to
		// panTo.
		int x = (int) event2.getX();
		int y = (int) event2.getY();
		if (mapView.layerManager.mapHandler.rotateAngle != 0) {
			PointF rotated = new PointF();
			MapView.rotatePoint(x, y, rotated,
					mapView.layerManager.overlay.screenCenter,
					Math.PI * mapView.layerManager.mapHandler.rotateAngle / 180.0D);
			panTo((int) rotated.x, (int) rotated.y);
			mapView.invalidate();
		} else {
			panTo(x, y);
			mapView.invalidate();
		}
		return true;

	}

	/**
	 * 设置上一次点击的时间。
	 * 
	 * @param time
	 *            上一次点击的时间。
	 */
	public final void setLastTapTime(long time) {
		lastTapTime = time;
	}

	@Override
	public final void onRotateBegin(RotateGestureDetector detector) {
		// The map angle in degrees becomes negated radians, e.g. 90° gives about -1.5708, matching
		// the sign used when onRotate writes the angle back.
		rotation = -(mapView.getMapAngle() * 3.1415927F) / 180F;
		detector.setInitialState(focusX, focusY, (rotateMode & 2) == 0,
				(mapView.layerManager.gestureController.focusX + mapView.layerManager.gestureController.focusY) / 2.0F,
				(rotateMode & 2) != 0, mapView.layerManager.gestureController.focusX, mapView.layerManager.gestureController.focusY,
				(rotateMode & 1) != 0, rotation);
	}

	@Override
	public final boolean onRotate(RotateGestureDetector detector) {
		float f1 = detector.getFocusX();
		float f2 = detector.getFocusY();
		float f3;
		if ((rotateMode & 2) != 0) {
			f3 = detector.getScaleX();
		} else {
			f3 = detector.getScale();
		}
		float f4;
		if ((rotateMode & 2) != 0)
			f4 = detector.getScaleY();
		else
			f4 = detector.getScale();
		float f5 = detector.getAngle();
		// While undecided, the change in angle is compared with the change in scale: rotation
		// disabled forces scaling, a larger angle change selects rotation, and a larger scale
		// change selects scaling. Equal changes leave the state at 0 until the next event. For
		// example, an angle change of 0.05 rad against a scale of 1.3 versus a stored 1.0 gives
		// 0.3 > 0.05, so scaling is chosen.
		if (mapView.layerManager.gestureController.pinchStart == 0) {
			float f6 = Math.abs(f5 - rotation);
			float f7 = Math.abs(f3 - mapView.layerManager.gestureController.focusX);
			if (!mapView.rotateEnabled)
				mapView.layerManager.gestureController.pinchStart = 1;
			else if (f6 > f7) {
				mapView.layerManager.gestureController.pinchStart = 2;
			} else if (f6 < f7) {
				int i = mapView.layerManager.mapHandler.getZoomLevel();
				// Spreading at the maximum zoom level, or pinching at the minimum, switches to
				// rotation instead, so the gesture cannot scale past the limits.
				if (f3 > 1.0F) {
					if (i >= mapView.layerManager.mapHandler.getMaxZoomLevel()) {
						mapView.layerManager.gestureController.pinchStart = 2;
						return true;
					}
				} else if (i <= mapView.layerManager.mapHandler.getMinZoomLevel()) {
					mapView.layerManager.gestureController.pinchStart = 2;
					return true;
				}
				mapView.layerManager.gestureController.pinchStart = 1;
			}
		} else {
			if (mapView.layerManager.gestureController.pinchStart == 1) {
				mapView.layerManager.taskQueue.setScaling(true);
				mapView.layerManager.taskQueue.scaling = true;
				prevFocusX = f1;
				prevFocusY = f2;
				// The scale is kept in the gesture controller, where the location overlay and
				// onStateChanged read it, and the matrix scales about the screen centre.
				mapView.layerManager.gestureController.focusX = f3 - rotationBase;
				mapView.layerManager.gestureController.focusY = f4 - rotationBase;
				matrix.reset();
				matrix.postScale(mapView.layerManager.gestureController.focusX, mapView.layerManager.gestureController.focusY,
						mapView.layerManager.overlay.screenCenter.x, mapView.layerManager.overlay.screenCenter.y);
				if (mapView.layerManager.mapHandler != null) {
					mapView.layerManager.mapHandler.refresh();
				}

				if (mapView.layerManager.mapHandler.getMapView().mapListener != null) {
					if (mapView.layerManager.mapHandler.getMapView().mapListener.getListener() != null) {
						mapView.layerManager.mapHandler.getMapView().mapListener.getListener();
					}
				}

			} else if (mapView.layerManager.gestureController.pinchStart == 2) {
				// The angle is taken relative to startAngle, wrapped once when above 2π, and
				// converted to negated degrees, e.g. 0.5236 rad sets the map angle to -30.
				rotation = f5 - startAngle;
				if (rotation > 6.2831853071795862D)
					rotation = (float) (rotation - 6.2831853071795862D);
				mapView.setMapAngle((int) (-(180F * rotation) / 3.1415927F));
			}
			mapView.invalidate();
		}
		return true;
	}

	@Override
	public final void onStateChanged(int state) {
		boolean zoomIn = true;
		int levels = 0;
		if (state != lastState) {
			// 根据上一个状态处理状态切换
			switch (lastState) {
			case 0:
				// Entering state 2 from state 0 or 1 starts a new pinch with an undecided mode and
				// zeroed offsets.
				if (state == 2) {
					mapView.layerManager.gestureController.pinchStart = 0;
					startAngle = 0.0F;
					rotationBase = 0.0F;
				}
				break;
			case 1:
				if (state == 2) {
					mapView.layerManager.gestureController.pinchStart = 0;
					startAngle = 0.0F;
					rotationBase = 0.0F;
				}
				break;
			case 2:
				// Leaving state 2 ends the pinch and clears the scaling flag before any zoom is
				// applied.
				mapView.layerManager.taskQueue.setScaling(false);
				mapView.layerManager.taskQueue.scaling = false;
				if (mapView.layerManager.gestureController.pinchStart == 1) {
					float f = mapView.layerManager.gestureController.focusX;
					// A scale of 1.1 or more zooms in floor(scale) levels, e.g. 2.4 gives +2; a
					// scale above 0 and up to 0.9 zooms out floor(1/scale) levels, e.g. 0.4 gives
					// 2.5, so -2. Values in between change no level and only redraw.
					if (f >= 1.1F) {
						levels = (int) Math.floor(f);
					} else if ((f > 0.0F) && (f <= 0.9F)) {
						levels = (int) Math.floor(1.0F / f);
						zoomIn = false;
					} else {
						zoomIn = false;
					}
					if (levels != 0) {
						mapView.getMapAnimator().stop();
						int target = zoomIn
								? mapView.layerManager.mapHandler.getZoomLevel() + levels
								: mapView.layerManager.mapHandler.getZoomLevel() - levels;
						// The target level is clamped by the layer manager; if clamping leaves the
						// level unchanged, only a redraw happens.
						int j = mapView.layerManager.clampZoom(target);
						if (j != mapView.layerManager.mapHandler.getZoomLevel()) {
							mapView.layerManager.mapHandler
									.setZoomLevel(j);
						} else {
							mapView.invalidate();
						}
					} else {
						mapView.invalidate();
					}
				}
				// Resets to the idle state and unit scale so panning works again and the next
				// pinch compares against 1.0.
				mapView.layerManager.gestureController.pinchStart = -1;
				if (mapView.layerManager.mapHandler != null) {
					mapView.layerManager.mapHandler.refresh();
				}
				mapView.layerManager.gestureController.focusX = 1.0F;
				mapView.layerManager.gestureController.focusY = 1.0F;

				if (mapView.layerManager.mapHandler.getMapView().mapListener != null) {
					if (mapView.layerManager.mapHandler.getMapView().mapListener.getListener() != null) {
						mapView.layerManager.mapHandler.getMapView().mapListener.getListener();
					}
				}
				break;
			default:
				break;
			}
			lastState = state;
		}

	}

}
