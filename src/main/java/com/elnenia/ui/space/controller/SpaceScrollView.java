/*
 * A ScrollView that ignores its first sixteen scrollBy calls. During a gesture, it stops
 * intercepting touches once the accumulated horizontal movement exceeds the vertical movement,
 * which leaves horizontal swipes to child views. The movement totals are reset on each ACTION_DOWN
 * and are built from absolute per-event deltas.
 */
package com.elnenia.ui.space.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class SpaceScrollView extends ScrollView {

    private float lastX;

    private float lastY;

    private float totalDx;

    private float totalDy;

    /**
     * Counts the ignored scrollBy calls; it is never reset, so only the first sixteen calls over
     * the view's life are dropped.
     */
    private int ignoredScrolls = 0;

    public SpaceScrollView(Context context, AttributeSet attrs,
                           int defStyle) {
        super(context, attrs, defStyle);
    }

    public SpaceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpaceScrollView(Context context) {
        super(context);
    }

    @Override
    public void scrollBy(int x, int y) {
        // 前16次scrollBy调用被忽略
        if (ignoredScrolls > 15) {
            super.scrollBy(x, y);
        } else {
            ignoredScrolls++;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        boolean result;

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                totalDx = 0;
                totalDy = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                result = super.onInterceptTouchEvent(ev);
                break;

            case MotionEvent.ACTION_MOVE:
                float x = ev.getX();
                float y = ev.getY();

                // Sums absolute steps, so back-and-forth motion also counts: moving 10 right and
                // then 10 left gives a totalDx of 20, not 0.
                totalDx = totalDx + Math.abs(x - lastX);
                totalDy = totalDy + Math.abs(y - lastY);

                lastX = x;
                lastY = y;

                // 横向累计滑动大于纵向时不拦截
                if (totalDx > totalDy) {
                    result = false;
                } else {
                    result = super.onInterceptTouchEvent(ev);
                }
                break;

            // Other actions, such as UP and CANCEL, get the default handling and leave the totals
            // unchanged.
            default:
                result = super.onInterceptTouchEvent(ev);
                break;
        }

        return result;
    }
}
