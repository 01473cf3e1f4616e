/*
 * Closes the MessageNoticeActivity given at construction when the attached view is clicked, by
 * calling its finish method.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class FinishClickListener implements OnClickListener
{
	final MessageNoticeActivity activity;
	FinishClickListener(MessageNoticeActivity activity) {
		this.activity=activity;
	}
    /**
     * {@inheritDoc}
     */
	@Override
    public final void onClick(View v)
    {
        activity.finish();
    }
}
