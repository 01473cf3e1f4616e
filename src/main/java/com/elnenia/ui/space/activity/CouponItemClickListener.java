/*
 * Opens the coupon detail screen for a tapped row of the coupon list and waits for a result from
 * it.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

final class CouponItemClickListener implements OnItemClickListener {
	final CouponListActivity activity;

	CouponItemClickListener(CouponListActivity c) {
		this.activity = c;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {

		Intent it = new Intent(activity, CouponInfoActivity.class);
		// The detail screen gets the business ID and the row position, not the coupon object, so
		// it has to find the coupon itself; request code 0 comes back in the list's result
		// callback.
		it.putExtra("activity_extra", activity.business.computeId());
		it.putExtra("position", position);
		activity.startActivityForResult(it, 0);

	}
}
