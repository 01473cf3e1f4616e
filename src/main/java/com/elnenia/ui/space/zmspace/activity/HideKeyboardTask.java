/*
 * A TimerTask that hides the soft keyboard for the visit password field. Run from a
 * java.util.Timer, it executes on the timer's thread, not the UI thread.
 */
package com.elnenia.ui.space.zmspace.activity;

import com.elnenia.base.util.KeyboardUtil;

import java.util.TimerTask;

final class HideKeyboardTask extends TimerTask
{

    HideKeyboardTask(ZmCardVisitPwdActivity zmcardvisitpwdactivity)
    {
        super();
        activity = zmcardvisitpwdactivity;
    }

    @Override
    public final void run()
    {
        KeyboardUtil.hideKeyboard(activity.pwdInput);
    }

    final ZmCardVisitPwdActivity activity;
}
