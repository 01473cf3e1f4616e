/*
 * Closes the coupon list screen when its back control is clicked, returning to the screen below
 * it.
 */
package com.elnenia.ui.space.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class CouponListBackListener implements OnClickListener {
	final CouponListActivity activity;

	CouponListBackListener(CouponListActivity c) {
		this.activity = c;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
