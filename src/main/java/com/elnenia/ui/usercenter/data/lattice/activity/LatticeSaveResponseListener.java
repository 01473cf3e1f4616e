/*
 * Handles the server reply to a product add or update started from LatticeEditActivity. Every
 * response first dismisses the activity's progress dialog. For states 92 and 93, a successful
 * result shows a success toast, returns the saved Product under the extra "data" with RESULT_OK
 * and finishes the activity. A failed result shows the server's message, and a failed request goes
 * to NetworkToast instead.
 */
package com.elnenia.ui.usercenter.data.lattice.activity;

import android.app.Activity;
import android.content.Intent;

import com.elnenia.base.exception.NetworkToast;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.model.Product;
import com.elnenia.ui.common.view.ToastUtil;

final class LatticeSaveResponseListener implements ApiConfig {
    final LatticeEditActivity activity;
    /**
     * The Product that was sent is what gets returned to the caller; nothing is read back from the
     * response.
     */
    private Product lattice;

    public LatticeSaveResponseListener(LatticeEditActivity activity, Product lattice) {
        this.activity = activity;
        this.lattice = lattice;
    }

    @Override
    public final void onRequestStart(ProtocolHandlerBase request) {

    }

    @Override
    public final void onResponse(ProtocolHandlerBase response) {
        this.activity.dismissProgress();
        if (response.isRequestOk()) {
            // A successful request in a state other than 92 or 93 is ignored apart from the
            // dismissed progress.
            if (response.getState() == 92) {
                if (response.isResultOk()) {
                    ToastUtil.show(this.activity.getApplicationContext(), "添加成功!");
                    Intent intent = new Intent();
                    intent.putExtra("data", lattice);
                    this.activity.setResult(Activity.RESULT_OK, intent);
                    this.activity.finish();
                } else {
                    ToastUtil.show(this.activity.getApplicationContext(), response
                            .getResultMessage());
                }
            } else if (response.getState() == 93) {
                if (response.isResultOk()) {
                    ToastUtil.show(this.activity.getApplicationContext(), "修改成功!");
                    Intent intent = new Intent();
                    intent.putExtra("data", lattice);
                    this.activity.setResult(Activity.RESULT_OK, intent);
                    this.activity.finish();
                } else {
                    ToastUtil.show(this.activity.getApplicationContext(), response
                            .getResultMessage());
                }
            }
        } else {
            NetworkToast.checkNetworkAndToast(this.activity.getApplicationContext());
        }
    }
}
