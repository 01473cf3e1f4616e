/*
 * Animates a TouchSeekBar's drag view frame by frame. Each run moves the end edge 20 pixels toward
 * its target, redraws the view, and reposts itself after 16 ms. The bar stays locked while the
 * animation runs. Once start and end both equal their targets, it stops, which unlocks the bar and
 * removes the drag view. It then reports an orientation if the end landed on the top bound or on
 * the screen height.
 */
package com.elnenia.ui.common.view;

import android.graphics.drawable.GradientDrawable;
import android.os.Handler;

final class ProgressAnimationTask implements Runnable
{
    private final Handler handler;

    private final int initialStart;

    private final int initialEnd;

    final TouchSeekBar seekBar;

    private int currentStart = -1;

    private int currentEnd = -1;

    private final int targetStart;

    private final int targetEnd;

    private boolean isAnimating;

    public ProgressAnimationTask(TouchSeekBar seekBar, Handler handler, int initialStart, int initialEnd,
            int targetStart, int targetEnd)
    {
        this.seekBar = seekBar;
        this.isAnimating = true;
        this.handler = handler;
        this.initialStart = initialStart;
        this.targetStart = targetStart;
        this.initialEnd = initialEnd;
        this.targetEnd = targetEnd;
        this.currentStart = this.initialStart;
        this.currentEnd = this.initialEnd;
    }

    @Override
    public void run()
    {
        this.seekBar.locked = true;
        int newProgress;
        // This is true when the end value must decrease. For example, initialEnd 300 and targetEnd
        // 250 step through 280 and 260, then reach 250 after clamping.
        final boolean direction = this.initialEnd > this.targetEnd;
        if (direction)
        {
            newProgress = currentEnd - 20;
            newProgress = Math.max(targetEnd, newProgress);
            currentEnd = newProgress;
        }
        else
        {
            newProgress = currentEnd + 20;
            newProgress = Math.min(targetEnd, newProgress);
            currentEnd = newProgress;
        }

        if ((currentStart == targetStart && currentEnd == targetEnd))
        {
            stop();
            // An end at the top bound reports BOTTOM_TOP and an end at the screen height reports
            // TOP_BOTTOM. Any other end value reports nothing.
            if (currentEnd == seekBar.topBound)
            {
                TouchSeekBar.dispatchOrientation(seekBar, GradientDrawable.Orientation.BOTTOM_TOP);
            }
            else if (currentEnd == seekBar.screenHeight)
            {
                TouchSeekBar.dispatchOrientation(seekBar, GradientDrawable.Orientation.TOP_BOTTOM);
            }
            return;
        }

        seekBar.moveDragView(currentStart, currentEnd);
        seekBar.uiHandler.postDelayed(this, 16);
    }

    public void stop()
    {
        this.isAnimating = false;
        this.seekBar.locked = false;
        this.handler.removeCallbacks(this);
        this.seekBar.removeDragView();
    }

}
