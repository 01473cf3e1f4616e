package com.elnenia.ui.space.activity;

import android.widget.Toast;

import com.elnenia.R;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.ui.common.view.ToastUtil;

/**
 * Result of deleting the coupon shown in CouponInfoActivity. On success the protocol has already
 * dropped the coupon from the cached lists, which hold the same items the pager shows.
 */
final class CouponDeleteCallback implements ApiConfig {

    final CouponInfoActivity activity;

    CouponDeleteCallback(CouponInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRequestStart(ProtocolHandlerBase request) {
    }

    @Override
    public final void onResponse(ProtocolHandlerBase response) {
        activity.dismissProgress();
        if (response.isRequestOk()) {
            if (response.isResultOk()) {
                // CouponListActivity redraws its grid on result code 1.
                activity.setResult(1);
                if (activity.coupons.isEmpty()) {
                    activity.finish();
                } else {
                    activity.couponAdapter.notifyDataSetChanged();
                }
            } else {
                ToastUtil.show(activity.getApplicationContext(), response.getResultMessage(),
                        Toast.LENGTH_SHORT);
            }
        } else {
            ToastUtil.show(activity.getApplicationContext(),
                    R.string.toast_coupon_delete_fail_message, Toast.LENGTH_SHORT);
        }
    }
}
