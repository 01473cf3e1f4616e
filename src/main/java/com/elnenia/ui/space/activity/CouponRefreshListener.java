package com.elnenia.ui.space.activity;

import com.elnenia.ui.common.view.pulltorefresh.RefreshListener;

final class CouponRefreshListener implements RefreshListener {

	final CouponListActivity activity;

	CouponRefreshListener(CouponListActivity couponListActivity) {
		activity = couponListActivity;
	}

	@Override
	public final void onRefresh() {
		// A pull from the top reloads the first page; a pull at the end loads the next one.
		activity.couponDataManager.fetchCoupons(activity.business, activity.pullGridView.isPullDownRefresh(), activity);
	}

}
