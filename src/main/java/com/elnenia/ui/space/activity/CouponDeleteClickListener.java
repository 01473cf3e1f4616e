/*
 * Opens a confirm dialog asking whether to delete the selected coupon. The dialog's confirm action
 * goes to CouponDeleteConfirmListener, which reaches the activity through this listener's field.
 */
package com.elnenia.ui.space.activity;

import android.view.View;

import com.elnenia.R;
import com.elnenia.ui.common.view.ActionSheetDialog;

final class CouponDeleteClickListener implements View.OnClickListener {

    final CouponInfoActivity activity;

    CouponDeleteClickListener(CouponInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The dialog is anchored on the coupon flow view, whose selected position the confirm
        // listener later reads.
        ActionSheetDialog dialog = new ActionSheetDialog(activity, activity.couponFlow);
        dialog.setTitle(R.string.dlg_prompt_title);
        dialog.setMessage(R.string.dlg_prompt_coupon_delete_message);
        dialog.show();
        dialog.setListener(new CouponDeleteConfirmListener(this));
    }
}
