/*
 * Makes a SeekBar act as a two-state switch for SlideCheckButton. Only the end of a drag counts:
 * the final progress sets the button's checked state and is passed to its checkListener if one is
 * set. Progress and start-of-drag events are ignored.
 */
package com.elnenia.ui.common.view;

import android.widget.SeekBar;

/**
 * 滑动选择seekbar响应器
 *
 */
final class SlideCheckSeekListener implements SeekBar.OnSeekBarChangeListener
{
    final SlideCheckButton slideCheckButton;

    SlideCheckSeekListener(SlideCheckButton slideCheckButton)
    {
        this.slideCheckButton = slideCheckButton;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {
        // Only progress strictly above half checks the button. With max 100, progress 51 checks it
        // and 50 unchecks it. With max 101, integer division gives 50, so 51 still checks it.
        if (seekBar.getProgress() > (seekBar.getMax() / 2))
        {
            this.slideCheckButton.setChecked(true);
            if (this.slideCheckButton.checkListener != null)
            {
                this.slideCheckButton.checkListener.onCheckedChanged(true);
            }
        }
        else
        {
            this.slideCheckButton.setChecked(false);
            if (this.slideCheckButton.checkListener != null)
            {
                this.slideCheckButton.checkListener.onCheckedChanged(false);
            }
        }
    }
}
