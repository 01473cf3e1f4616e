/*
 * Turns horizontal flings on the main watchdog screen into switches between the scroll view and
 * the detail panel.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class WatchdogFlingListener extends GestureDetector.SimpleOnGestureListener {
    final WatchdogMainActivity activity;

    WatchdogFlingListener(WatchdogMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
        try {
            // Flings moving more than 250 px vertically are ignored. A leftward move over 120 px
            // at more than 200 px/s shows the panel, and a rightward one restores the scroll view.
            // For example, start x 400, end x 250, velocity -300 gives 150 > 120 and 300 > 200, so
            // the panel shows.
            if(!(Math.abs(start.getY() - end.getY()) > 250.0F)) {
                if(start.getX() - end.getX() > 120.0F && Math.abs(velocityX) > 200.0F) {
                    this.activity.scrollView.setVisibility(View.GONE);
                    this.activity.detailPanel.setVisibility(View.VISIBLE);
                } else if(end.getX() - start.getX() > 120.0F && Math.abs(velocityX) > 200.0F) {
                    this.activity.scrollView.setVisibility(View.VISIBLE);
                    // The panel is made INVISIBLE rather than GONE, so it keeps its layout space.
                    this.activity.detailPanel.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception e) {
            Log.e("WatchdogMainActivity", "onFling error", e);
        }

        // Returns false even after switching, so the fling is not reported as consumed.
        return false;
    }
}
