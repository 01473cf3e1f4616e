/*
 * Starts retrieving the activity's coupon through the CouponDataManager singleton, with the
 * activity receiving the result.
 */
package com.elnenia.ui.space.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.elnenia.data.cache.CouponDataManager;

final class RetriCouponLoadListener implements OnClickListener {

	final RetriConponInfoActivity activity;
	
	RetriCouponLoadListener(RetriConponInfoActivity retriConponInfoActivity) {
		activity = retriConponInfoActivity;
	}

	@Override
	public final void onClick(View v) {
		CouponDataManager manager = CouponDataManager.getInstance(activity);
		manager.retrieveCoupon(activity.couponId,activity);
		// Progress opens right after the retrieve call returns, with an empty title.
		activity.showProgress("", "请稍等...");	
	}

}
