/*
 * Handles confirmation of the invalid-coupon prompt from BusinessMessageHandler. It shows loading,
 * then asks the coupon data manager to delete the loaded business's space, with the activity
 * passed as the last argument.
 */
package com.elnenia.ui.space.activity;

import com.elnenia.R;
import com.elnenia.ui.common.view.ConfirmListener;

final class BusinessDialogCallback implements ConfirmListener {

    final BusinessMessageHandler callback;

    BusinessDialogCallback(BusinessMessageHandler callback) {
        this.callback = callback;
    }

    @Override
    public final void onConfirm() {
        callback.activity.showProgressById("", R.string.head_loading);
        callback.activity.couponDataManager.deleteSpace(callback.activity.business, true, callback.activity);
    }
}
