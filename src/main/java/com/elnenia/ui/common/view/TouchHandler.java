package com.elnenia.ui.common.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps the card's one-row grid from scrolling: moves are consumed, taps go through.
 */
final class TouchHandler implements View.OnTouchListener {
	final CardView cardView;

	TouchHandler(CardView cardView) {
		this.cardView = cardView;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return event.getAction() == MotionEvent.ACTION_MOVE;
	}
}
