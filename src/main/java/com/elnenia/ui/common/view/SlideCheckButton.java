/*
 * SeekBar used as an on/off switch: any nonzero progress counts as checked. setChecked jumps to
 * the maximum or to 0. Every constructor path ends in the three-argument one, which installs a
 * SlideCheckSeekListener built with this view. checkListener is only stored here.
 */
package com.elnenia.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class SlideCheckButton extends SeekBar {
	protected static final String TAG = SlideCheckButton.class.getSimpleName();

    SlideCheckChangeListener checkListener;

    public SlideCheckButton(Context context) {
		this(context, null);
	}

	public SlideCheckButton(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public SlideCheckButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Another setOnSeekBarChangeListener call would replace this installed listener.
		setOnSeekBarChangeListener(new SlideCheckSeekListener(this));
	}

	public final boolean isChecked() {
		// Even progress 1 out of 100 reads as checked.
		return getProgress() != 0;
	}

	public final void setChecked(boolean checked) {
		if (checked) {
			setProgress(getMax());
		} else {
			setProgress(0);
		}
	}

	public final void setCheckListener(SlideCheckChangeListener listener) {
		this.checkListener = listener;
	}
}
