/*
 * Turns touch gestures into wheel motion for either a WheelView or a ShortWheelView. Each
 * constructor sets one target and leaves the other null, and every method branches on which one is
 * set. A press halts a running scroll, and a drag moves the wheel directly. A fling starts the
 * wheel's scroller and posts message 1, so WheelScrollHandler steps it and then settles on an
 * item.
 */
package com.elnenia.ui.common.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Gestures of a WheelView or ShortWheelView: a press stops the scroller, a drag scrolls by the
 * distance, a fling starts the scroller and the scroll handler's fling messages (1).
 */
final class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {
	private final WheelView wheel;
	private final ShortWheelView shortWheel;

	WheelGestureListener(WheelView wheel) {
		this.wheel = wheel;
		this.shortWheel = null;
	}

	WheelGestureListener(ShortWheelView wheel) {
		this.wheel = null;
		this.shortWheel = wheel;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// Returns true only when it stopped a scroll in progress.
		if (wheel != null) {
			if (wheel.isScrolling) {
				wheel.scroller.forceFinished(true);
				wheel.removeMessages();
				return true;
			}
		} else if (shortWheel.scrolling) {
			shortWheel.scroller.forceFinished(true);
			shortWheel.removeScrollMessages();
			return true;
		}
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		if (wheel != null) {
			wheel.startScrolling();
			// distanceY is the previous Y minus the current Y, so a finger moving down from 100 to
			// 120 gives -20 and scrolls the wheel by +20.
			WheelView.doScroll(wheel, (int) -distanceY);
		} else {
			shortWheel.startScrolling();
			ShortWheelView.doScroll(shortWheel, (int) -distanceY);
		}
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		if (wheel != null) {
			// A cyclic wheel may fling without end; otherwise the range runs from 0 to count times
			// item height, e.g. 10 items of 40 px allow 0 to 400.
			int maxY = wheel.isCyclic ? 0x7FFFFFFF : wheel.adapter.getCount() * wheel.getItemHeight();
			int minY = wheel.isCyclic ? -maxY : 0;
			// The start is the absolute offset, e.g. item 3 of height 40 with offset 5 gives 125.
			// The handler later scrolls by start minus the scroller's Y, so the halved velocity is
			// negated to keep the same direction as a drag.
			wheel.scrollStartOffset = wheel.currentItem * wheel.getItemHeight() + wheel.scrollOffset;
			wheel.scroller.fling(0, wheel.scrollStartOffset, 0, (int) -velocityY / 2, 0, 0, minY, maxY);
			wheel.sendMessage(1);
		} else {
			int maxY = shortWheel.cyclic ? 0x7FFFFFFF : shortWheel.adapter.getCount() * shortWheel.getItemHeight();
			int minY = shortWheel.cyclic ? -maxY : 0;
			shortWheel.lastTouchValue = shortWheel.currentItem * shortWheel.getItemHeight() + shortWheel.scrollOffset;
			shortWheel.scroller.fling(0, shortWheel.lastTouchValue, 0, (int) -velocityY / 2, 0, 0, minY, maxY);
			shortWheel.sendScrollMessage(1);
		}
		return true;
	}
}
