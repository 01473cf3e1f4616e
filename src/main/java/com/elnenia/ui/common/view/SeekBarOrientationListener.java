/*
 * Receives a TouchSeekBar together with the gradient orientation it has reported.
 */
package com.elnenia.ui.common.view;

import android.graphics.drawable.GradientDrawable;

public interface SeekBarOrientationListener
{
    void onOrientationChanged(TouchSeekBar seekBar, GradientDrawable.Orientation orientation);
}
