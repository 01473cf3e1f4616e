/*
 * Measures pointers 0 and 1 of each event: their midpoint, their distance overall and per axis,
 * and the angle of the line between them. begin records the start values and update refreshes the
 * current ones. Each getter multiplies or offsets its base value from setInitialState by the
 * change since begin, or returns the base unchanged when its flag is off or its start span is
 * zero.
 */
package com.sydedex.mapapi.map;

import android.view.MotionEvent;

/**
 * 双指手势的测量：两指中点、相对开始时的缩放（整体及 x/y 分量）与转角，以 setInitialState 给出的
 * 初值为基准累计。
 */
final class RotateGestureDetector {
	private float focusX;
	private float focusY;
	private float baseScale = 1.0F;
	private float baseScaleX = 1.0F;
	private float baseScaleY = 1.0F;
	private float baseAngle;
	private boolean uniform = true;
	private boolean separateXY;
	private boolean rotate;
	private float startSpan;
	private float startSpanX;
	private float startSpanY;
	private float startAngle;
	private float span;
	private float spanX;
	private float spanY;
	private float angle;

	void setInitialState(float fx, float fy, boolean uniform, float scale, boolean separateXY, float sx,
			float sy, boolean rotate, float angle) {
		this.focusX = fx;
		this.focusY = fy;
		this.uniform = uniform;
		this.baseScale = scale;
		this.separateXY = separateXY;
		this.baseScaleX = sx;
		this.baseScaleY = sy;
		this.rotate = rotate;
		this.baseAngle = angle;
	}

	/** 记录两指的起始位置。 */
	void begin(MotionEvent event) {
		measure(event);
		startSpan = span;
		startSpanX = spanX;
		startSpanY = spanY;
		startAngle = angle;
	}

	/** 按两指的当前位置更新。 */
	void update(MotionEvent event) {
		measure(event);
	}

	/**
	 * The event must hold at least two pointers.
	 */
	private void measure(MotionEvent event) {
		float x0 = event.getX(0);
		float y0 = event.getY(0);
		float x1 = event.getX(1);
		float y1 = event.getY(1);
		focusX = (x0 + x1) / 2.0F;
		focusY = (y0 + y1) / 2.0F;
		spanX = Math.abs(x1 - x0);
		spanY = Math.abs(y1 - y0);
		span = (float) Math.hypot(x1 - x0, y1 - y0);
		angle = (float) Math.atan2(y1 - y0, x1 - x0);
	}

	float getFocusX() {
		return focusX;
	}

	float getFocusY() {
		return focusY;
	}

	float getScale() {
		// With base 1.0, a start span of 100 and a current span of 150, the scale is 1.5.
		if (!uniform || startSpan <= 0)
			return baseScale;
		return baseScale * span / startSpan;
	}

	float getScaleX() {
		if (!separateXY || startSpanX <= 0)
			return baseScaleX;
		return baseScaleX * spanX / startSpanX;
	}

	float getScaleY() {
		if (!separateXY || startSpanY <= 0)
			return baseScaleY;
		return baseScaleY * spanY / startSpanY;
	}

	float getAngle() {
		if (!rotate)
			return baseAngle;
		// atan2 gives radians in −π..π, and the turn since begin is added to the base with no
		// wrapping.
		return baseAngle + (angle - startAngle);
	}
}
