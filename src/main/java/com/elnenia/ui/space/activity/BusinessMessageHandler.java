/*
 * Handles messages posted to the business screen. It is bound to the Looper of the thread that
 * constructs it. Code 10 opens a confirm dialog whose listener, BusinessDialogCallback, reaches
 * the activity through this handler's field. Every other code is ignored.
 */
package com.elnenia.ui.space.activity;

import android.os.Handler;
import android.os.Message;

import com.elnenia.R;
import com.elnenia.ui.common.view.ActionSheetDialog;

final class BusinessMessageHandler extends Handler {

    final BusinessActivity activity;

    BusinessMessageHandler(BusinessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
        // shows the prompt that the coupon setting is invalid
        case 10:
            // The dialog is anchored on the activity's root view and offers the coupon-set action
            // as its positive button.
            ActionSheetDialog dialog = new ActionSheetDialog(activity, activity.rootView);
            dialog.setTitle(R.string.dlg_prompt_title);
            dialog.setMessage(R.string.dlg_prompt_coupon_invalid_message);
            dialog.setPositiveButton(R.string.coupon_set);
            dialog.setNegativeButton(R.string.dlg_btn_cancel);
            dialog.setListener(new BusinessDialogCallback(this));
            dialog.show();
            break;
        default:
            break;
        }
    }
}
