/*
 * Reduces each touch event to a finger count capped at 2 and reports it to the view, which is the
 * listener. The first two-finger event starts the detector, and later two-finger moves update it.
 */
package com.sydedex.mapapi.map;

import android.view.MotionEvent;

/**
 * 多点触摸：把手指数的变化报给 onStateChanged，第二指按下时开始测量（onRotateBegin），两指移动时
 * 回调 onRotate。两指期间的事件都被消费。
 */
final class ScaleTouchHandler {
	private final RotateGestureListener listener;
	private final RotateGestureDetector detector = new RotateGestureDetector();
	private boolean active;

	ScaleTouchHandler(MapGestureView view) {
		this.listener = view;
	}

	boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		int pointers = event.getPointerCount();
		// On POINTER_UP the count still includes the lifting finger, so lifting one of three
		// fingers gives 2 and the gesture goes on.
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
			pointers = 0;
		else if (action == MotionEvent.ACTION_POINTER_UP)
			pointers--;
		int state = Math.min(pointers, 2);
		listener.onStateChanged(state);
		if (state == 2) {
			if (!active) {
				listener.onRotateBegin(detector);
				detector.begin(event);
				active = true;
			} else if (action == MotionEvent.ACTION_MOVE) {
				detector.update(event);
				listener.onRotate(detector);
			}
			return true;
		}
		boolean consumed = active;
		active = false;
		return consumed;
	}
}
