/*
 * Click handler that finishes RetriConponInfoActivity, closing the coupon screen. It holds only
 * the activity reference.
 */
package com.elnenia.ui.space.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class RetriCouponCloseListener implements OnClickListener {

	final RetriConponInfoActivity activity;

	RetriCouponCloseListener(RetriConponInfoActivity retriConponInfoActivity) {
		activity = retriConponInfoActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
