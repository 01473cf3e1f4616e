package com.elnenia.ui.sidebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class SlidingLinearLayout extends LinearLayout {
    public SlidingLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Raw screen X where the current gesture began. It is set only on ACTION_DOWN, so every later
     * event of the gesture is judged by its start point, and under 20 px counts as an edge swipe.
     */
    private float touchStartX = -1;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchStartX = (int) ev.getRawX();
        }
		/*
		 * Lastly, after we've done our other checks, we'll need to check if the
		 * view is open At this point, if it is, we need to consume all touch
		 * events that occur on the main view in order to prevent anything
		 * underneath from being touch
		 */
        if (touchStartX < 20 || MenuHorizontalScrollView.menuOpen) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
