/*
 * Draws a row of dots for a ViewFlow: one inactive circle per view plus a highlighted circle
 * shifted by the current position. Attribute values choose the style and colour of two paints, one
 * for the inactive dots and one for the marker. The flow calls onFlowAttached and then
 * onPageSelected, which record the flow, its width and the position and redraw; when fadeMode is
 * positive each of these also starts or restarts an IndicatorTask. onMeasure sizes the view to fit
 * the dots unless an exact size is imposed, and the view is its own animation listener, becoming
 * visible when an animation ends.
 */
package com.elnenia.ui.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import com.elnenia.R;

public class CircleFlowIndicator extends View implements
		Animation.AnimationListener, FlowIndicator {
	
	/**
	 * Default of 4 px, overridden by a dimension attribute whose default is also 4.
	 */
	private float radius = 4.0f;

	private IndicatorTask fadeTask;

	/**
	 * Any positive value turns on the fade task; 0 disables it.
	 */
	int fadeMode = 0;
	private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private ViewFlow viewFlow;

	private int currentPosition = 0;

	private int viewFlowWidth = 0;

	/**
	 * Exposes this view as the listener so callers can attach it to an animation.
	 */
	public Animation.AnimationListener animationListener = this;

	private boolean centered = false;

	public CircleFlowIndicator(Context context) {
		super(context);
		applyPaintStyles(Color.WHITE, Color.WHITE, 1, 0);
	}

	public CircleFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.CircleFlowIndicator);

		// Defaults: marker filled, inactive dots stroked, marker white and inactive dots
		// translucent white.
		int fillStyle = a.getInt(6, 1);
		int fillColor = a.getColor(0, Color.WHITE);
		int strokeStyle = a.getInt(5, 0);
		int strokeColor = a.getColor(1, 0x44ffffff);
		radius = a.getDimension(2, 4);
		fadeMode = a.getInt(4, 0);
		centered = a.getBoolean(3, false);

		applyPaintStyles(fillColor, strokeColor, fillStyle, strokeStyle);
	}

	private void applyPaintStyles(int fillColor, int strokeColor,
			int fillStyle, int strokeStyle) {
		// Unknown codes fall back differently: STROKE for the inactive paint, FILL for the marker
		// paint.
		switch (strokeStyle) {
		case 0:
			inactivePaint.setStyle(Paint.Style.STROKE);
			break;
		case 1:
			inactivePaint.setStyle(Paint.Style.FILL);
			break;
		default:
			inactivePaint.setStyle(Paint.Style.STROKE);
			break;
		}
		inactivePaint.setColor(strokeColor);

		switch (fillStyle) {
		case 0:
			activePaint.setStyle(Paint.Style.STROKE);
			break;
		case 1:
			activePaint.setStyle(Paint.Style.FILL);
			break;
		default:
			activePaint.setStyle(Paint.Style.FILL);
			break;
		}
		activePaint.setColor(fillColor);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Until a flow is attached, 3 placeholder dots are drawn, matching the default in
		// onMeasure.
		int count = 3;
		if (viewFlow != null) {
			count = viewFlow.getViewCount();
		}

		// Centre-to-centre spacing is one diameter plus a one-radius gap: radius 4 gives 12 px.
		final float DISTANCE = radius * 2 + radius;
		final float canvasCenter = 0;

		final int paddingLeft = getPaddingLeft();
		final float cx0 = paddingLeft + radius;
		final int paddingTop = getPaddingTop();
		final float cy0 = paddingTop + radius;

		for (int iLoop = 0; iLoop < count; iLoop++) {
			final float dX = iLoop * DISTANCE;
			canvas.drawCircle(cx0 + dX + canvasCenter, cy0, radius,
					inactivePaint);
		}

		// Draw marker highlighted
		final float offset = (viewFlowWidth != 0) ? currentPosition
				* (radius * 2 + radius) / viewFlowWidth : 0;
		float cx = paddingLeft + radius + canvasCenter + offset;
		float cy = paddingTop + radius;

		canvas.drawCircle(cx, cy, radius, activePaint);
	}

	@Override
	public final void onScrollStateChanged(int state) {

	}

	@Override
	public final void onFlowAttached(ViewFlow view) {
		startFadeTask();

		this.viewFlow = view;
		// If the flow has not been laid out yet its width is 0, and onDraw then keeps the marker
		// on the first dot.
		viewFlowWidth = viewFlow.getWidth();

		invalidate();
	}

	@Override
	public final void onPageSelected(int position) {
		setVisibility(View.VISIBLE);
		startFadeTask();

		this.currentPosition = position;
		// Dereferences viewFlow, so onFlowAttached must have been called first.
		viewFlowWidth = viewFlow.getWidth();

		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int measuredHeight;
		int measuredWidth;
		int count = 3;

		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		final int widthAll = MeasureSpec.getSize(widthMeasureSpec);
		if (widthMode == MeasureSpec.EXACTLY) {
			measuredWidth = widthAll;
		} else {
			if (viewFlow != null) {
				count = viewFlow.getViewCount();
			}
			// Width spans count dots and count - 1 gaps plus padding and 1: 3 dots of radius 4
			// with no padding gives 24 + 8 + 1 = 33.
			measuredWidth = (int) (getPaddingLeft() + getPaddingRight()
					+ count * 2 * radius + (count - 1) * radius + 1);
			if (widthMode == MeasureSpec.AT_MOST) {
				measuredWidth = Math.min(measuredWidth, widthAll);
			}
		}

		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		final int heightAll = MeasureSpec.getSize(heightMeasureSpec);
		if (heightMode == MeasureSpec.EXACTLY) {
			measuredHeight = heightAll;
		} else {
			// Height fits one dot diameter plus vertical padding and 1.
			measuredHeight = (int) (getPaddingTop() + getPaddingBottom()
					+ radius * 2 + 1);
			if (heightMode == MeasureSpec.AT_MOST) {
				measuredHeight = Math.min(measuredHeight, heightAll);
			}
		}
		setMeasuredDimension(measuredWidth, measuredHeight);
	}

	private void startFadeTask() {
		if (fadeMode > 0) {
			// Creates a new task when none exists or the last one is no longer running; otherwise
			// it restarts the running one, so only one task is active at a time.
			if (fadeTask == null || !fadeTask.running) {
				fadeTask = new IndicatorTask(this);
				fadeTask.execute();
			} else {
				fadeTask.restart();
			}
		}
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

}
