package com.elnenia.ui.common.view;

import android.os.Handler;
import android.os.Message;

/**
 * Drives a wheel's Scroller: each message scrolls the wheel by the scroller's step and posts
 * itself again until the scroller is done; then a fling (1) snaps to the nearest item and an
 * update (0) ends the scroll.
 */
final class WheelScrollHandler extends Handler {
	private final WheelView wheel;
	private final ShortWheelView shortWheel;

	WheelScrollHandler(WheelView wheel) {
		this.wheel = wheel;
		this.shortWheel = null;
	}

	WheelScrollHandler(ShortWheelView wheel) {
		this.wheel = null;
		this.shortWheel = wheel;
	}

	@Override
	public void handleMessage(Message msg) {
		if (wheel != null) {
			wheel.scroller.computeScrollOffset();
			int currY = wheel.scroller.getCurrY();
			int delta = wheel.scrollStartOffset - currY;
			wheel.scrollStartOffset = currY;
			if (delta != 0) {
				WheelView.doScroll(wheel, delta);
			}
			if (Math.abs(currY - wheel.scroller.getFinalY()) < 1) {
				wheel.scroller.forceFinished(true);
			}
			if (!wheel.scroller.isFinished()) {
				wheel.scrollHandler.sendEmptyMessage(msg.what);
			} else if (msg.what == 1) {
				wheel.settleScroll();
			} else {
				wheel.stopScrolling();
			}
		} else {
			shortWheel.scroller.computeScrollOffset();
			int currY = shortWheel.scroller.getCurrY();
			int delta = shortWheel.lastTouchValue - currY;
			shortWheel.lastTouchValue = currY;
			if (delta != 0) {
				ShortWheelView.doScroll(shortWheel, delta);
			}
			if (Math.abs(currY - shortWheel.scroller.getFinalY()) < 1) {
				shortWheel.scroller.forceFinished(true);
			}
			if (!shortWheel.scroller.isFinished()) {
				shortWheel.scrollHandler.sendEmptyMessage(msg.what);
			} else if (msg.what == 1) {
				shortWheel.snapToItem();
			} else {
				shortWheel.stopScrolling();
			}
		}
	}
}
