/*
 * Deletes the coupon selected in the coupon flow once the user confirms. It shows loading and
 * sends the delete request with a CouponDeleteCallback for the result. A selection beyond the list
 * shows a delete-failed toast.
 */
package com.elnenia.ui.space.activity;

import android.widget.Toast;

import com.elnenia.R;
import com.elnenia.data.cache.CouponDataManager;
import com.elnenia.data.model.Coupon;
import com.elnenia.ui.common.view.ConfirmListener;
import com.elnenia.ui.common.view.ToastUtil;

final class CouponDeleteConfirmListener implements ConfirmListener {

    final CouponDeleteClickListener dialog;

    CouponDeleteConfirmListener(CouponDeleteClickListener dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onConfirm() {
        // Nothing happens when the coupon list is null.
        if (dialog.activity.coupons != null) {
            int position = dialog.activity.couponFlow.getSelectedItemPosition();
            // For example, with 3 coupons, position 2 passes the test and position 3 fails it
            // because 3 > 3 is false, so the failure toast is shown.
            if (dialog.activity.coupons.size() > position) {
                Coupon coupon = (Coupon) dialog.activity.coupons.get(position);
                // Progress is shown before the request is sent; handling of the response is left
                // to CouponDeleteCallback.
                dialog.activity.showProgressById("", R.string.head_loading);
                CouponDataManager.getInstance(dialog.activity).deleteCoupon(
                        coupon.getId(), new CouponDeleteCallback(dialog.activity));
            } else {
                ToastUtil
                        .show(dialog.activity.getApplicationContext(),
                                R.string.toast_coupon_delete_fail_message,
                                Toast.LENGTH_SHORT);
            }
        }
    }
}
