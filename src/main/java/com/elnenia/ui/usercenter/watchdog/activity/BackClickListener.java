/*
 * Closes the MyCouponInfoActivity given at construction when the view this listener is attached to
 * is clicked.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class BackClickListener implements OnClickListener
{
    final MyCouponInfoActivity activity;
    BackClickListener(MyCouponInfoActivity activity) {
		super();
		this.activity = activity;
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
