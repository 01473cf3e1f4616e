/*
 * A TimerTask whose run shows the soft keyboard for the activity's inputEdit; it runs on the
 * Timer's own thread, not the UI thread.
 */
package com.elnenia.ui.space.zmspace.activity;

import com.elnenia.base.util.KeyboardUtil;

import java.util.TimerTask;

final class ShowKeyboardTask extends TimerTask
{
	final CoupleIntroEditModifyActivity activity;
	
	ShowKeyboardTask(CoupleIntroEditModifyActivity av)
	{
		super();
		activity = av;
	}

	@Override
	public final void run()
    {
        KeyboardUtil.showKeyboard(activity.inputEdit);
    }
}
