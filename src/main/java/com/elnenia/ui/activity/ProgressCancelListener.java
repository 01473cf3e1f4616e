/*
 * Takes no action when the loading dialog from BaseActivity.showProgress is cancelled, so
 * cancelling only closes the dialog.
 */
package com.elnenia.ui.activity;

import android.content.DialogInterface;

final class ProgressCancelListener implements DialogInterface.OnCancelListener {

    final BaseActivity activity;

    ProgressCancelListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // 取消进度框时不做额外处理
    }

}
