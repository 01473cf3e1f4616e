/*
 * Moves a TouchSeekBar's progress toward a target by at most 4 per frame, reposting itself every
 * 16 ms and keeping the bar locked meanwhile. stop unlocks the bar and drops any pending runs.
 */
package com.elnenia.ui.common.view;

final class SmoothProgressTask implements Runnable
{
    final TouchSeekBar seekBar;

    private int target;

    private boolean isAnimating;

    public SmoothProgressTask(TouchSeekBar seekBar, int target)
    {
        this.seekBar = seekBar;
        this.isAnimating = true;
        this.target = target;
    }

    @Override
    public void run()
    {
        this.seekBar.locked = true;
        int currentScrollAmount = seekBar.getProgress();
        // step the progress by at most 4 towards the target
        int newProgress;
        final boolean scrollDirection = (target < currentScrollAmount);
        if (scrollDirection)
        {
            newProgress = Math.max(target, currentScrollAmount - 4);
        }
        else
        {
            newProgress = Math.min(target, currentScrollAmount + 4);
        }
        // The check uses the progress read before this step. Example: from 10 toward 17, runs set
        // 14, then 17, and a third run stops.
        if (!isAnimating || currentScrollAmount == target)
        {
            stop();
            return;
        }
        seekBar.setProgress(newProgress);
        seekBar.uiHandler.postDelayed(this, 16);
    }

    public void stop()
    {
        this.isAnimating = false;
        this.seekBar.locked = false;
        this.seekBar.uiHandler.removeCallbacks(this);
    }
}
