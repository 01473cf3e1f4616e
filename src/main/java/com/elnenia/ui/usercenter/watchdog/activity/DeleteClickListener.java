/*
 * Opens an action sheet anchored on the activity's couponFlow with a delete button and a cancel
 * button. Confirming hands control to ConfirmDialogCallback, which reaches the activity through
 * this listener's activity field.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.elnenia.R;
import com.elnenia.ui.common.view.ActionSheetDialog;

final class DeleteClickListener implements OnClickListener
{
	final MyCouponInfoActivity  activity;
	DeleteClickListener(MyCouponInfoActivity activity) {
		super();
		this.activity=activity;
	}
    /**
     * {@inheritDoc}
     */
	@Override
    public final void onClick(View v)
    {
        ActionSheetDialog dialog = new ActionSheetDialog(activity, activity.couponFlow);
        dialog.setPositiveButton(R.string.delete_coupon);
        dialog.setNegativeButton(R.string.cancel_book);
        dialog.show();
        dialog.setListener(new ConfirmDialogCallback(this));
    }
}
