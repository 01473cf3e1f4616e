/*
 * Finishes the coupon info screen when the view this listener is attached to is clicked.
 */
package com.elnenia.ui.space.activity;

import android.view.View;

final class CouponCloseListener implements View.OnClickListener {

    final CouponInfoActivity activity;

    CouponCloseListener(CouponInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
