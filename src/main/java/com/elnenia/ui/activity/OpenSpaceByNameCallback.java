/*
 * Finishes ActivityNavigator.openSpaceByName once the fetch by name answers, with the bundle and
 * finish flag captured at construction. onRequestStart shows the host's loading dialog. onResponse
 * hides it, then requires a completed request, a successful result and a non-null space, in that
 * order, before calling launchSpace.
 */
package com.elnenia.ui.activity;

import android.os.Bundle;

import com.elnenia.R;
import com.elnenia.base.exception.NetworkToast;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.log.Logger;
import com.elnenia.base.protocol.SpaceFetchProtocol;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.common.view.ToastUtil;

final class OpenSpaceByNameCallback implements ApiConfig {

    private final BaseActivity activity;

    private final Bundle bundle;

    private final boolean finishAfter;

    OpenSpaceByNameCallback(BaseActivity activity, Bundle bundle, boolean finishAfter) {
        this.activity = activity;
        this.bundle = bundle;
        this.finishAfter = finishAfter;
    }

    @Override
    public final void onRequestStart(ProtocolHandlerBase protocol) {
        // An exception from showing the dialog is logged and not thrown out of the callback.
        try {
            activity.showProgressById(null, R.string.zm_loading_doing);
        } catch (Exception e) {
            Logger.forTag(ActivityNavigator.TAG).error(e.getMessage(), e);
        }
    }

    @Override
    public final void onResponse(ProtocolHandlerBase protocol) {
        // 2.判断网络
        activity.dismissProgress();
        // A refused or empty result shows the server's result message; a request that failed
        // outright shows a network toast.
        if (protocol.isRequestOk()) {

            // 3.判断结果
            if (protocol.isResultOk()) {

                ZmObject space = ((SpaceFetchProtocol) protocol).getZmObject();
                if (space != null) { // 4.判断数据
                    ActivityNavigator.launchSpace(activity, space, bundle, finishAfter);
                } else {
                    ToastUtil.show(activity, protocol.getResultMessage());
                }
            } else {
                ToastUtil.show(activity, protocol.getResultMessage());
            }
        } else {
            NetworkToast.checkNetworkAndToast(activity);
        }

    }

}
