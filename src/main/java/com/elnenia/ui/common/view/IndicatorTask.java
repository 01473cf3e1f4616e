/*
 * Delayed fade for a CircleFlowIndicator on the main looper. execute posts this task after the
 * indicator's fadeMode delay. run then starts a linear alpha fade of the same length, which stays
 * applied when it ends.
 */
package com.elnenia.ui.common.view;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Fades a CircleFlowIndicator out fadeMode ms after the last page change; restart() starts the
 * wait again. running is true while waiting.
 */
final class IndicatorTask implements Runnable {
	private final CircleFlowIndicator indicator;
	private final Handler handler = new Handler(Looper.getMainLooper());
	public boolean running;

	IndicatorTask(CircleFlowIndicator indicator) {
		this.indicator = indicator;
	}

	final void execute() {
		running = true;
		handler.postDelayed(this, indicator.fadeMode);
	}

	final void restart() {
		// Dropping any pending post first keeps only one fade queued, so each page change pushes
		// the fade further back instead of stacking another one.
		handler.removeCallbacks(this);
		execute();
	}

	@Override
	public void run() {
		running = false;
		Animation animation = new AlphaAnimation(1.0f, 0.0f);
		animation.setDuration(indicator.fadeMode);
		animation.setRepeatCount(0);
		animation.setInterpolator(new android.view.animation.LinearInterpolator());
		animation.setFillAfter(true);
		animation.setAnimationListener(indicator.animationListener);
		indicator.startAnimation(animation);
	}
}
