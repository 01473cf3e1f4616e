/*
 * Receives the response to a vehicle praise request. It stores the returned praise info on the
 * activity and updates the praise view, or toasts an error. VehicleItemChangeListener creates one
 * per click and passes the chosen praise type as the position.
 */
package com.elnenia.ui.space.activity;

import android.widget.Toast;

import com.elnenia.R;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.protocol.DoPraiseProtocol;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.ui.common.view.ToastUtil;

final class VehicleImageUploadCallback implements ApiConfig {

    final VehicleActivity activity;

    /**
     * The praise type that was clicked, handed back to showIncrement together with the new praise
     * info.
     */
    int position;

    public VehicleImageUploadCallback(VehicleActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onRequestStart(ProtocolHandlerBase protocolHandlerBase) {
        // Nothing is shown when the request starts.
        return;
    }

    @Override
    public final void onResponse(ProtocolHandlerBase protocolHandlerBase) {
        // A failed request shows the generic load-fail toast, while a rejected result shows the
        // server's own message.
        if (protocolHandlerBase.isRequestOk()) {
            if (protocolHandlerBase.isResultOk()) {
                // The cast requires the handler to be a DoPraiseProtocol.
                DoPraiseProtocol result = (DoPraiseProtocol) protocolHandlerBase;
                // Assigned even when null, so the activity always holds the latest response's
                // value.
                activity.praiseInfo = result.getPraise();
                if (activity.praiseInfo != null) {
                    activity.praiseView.showIncrement(activity.praiseInfo,
                            position);
                    ToastUtil.show(activity.getApplicationContext(),
                            R.string.update_praise_complete);
                } else {
                    // The result was accepted but carried no praise data, so the server message is
                    // shown instead of a success toast.
                    ToastUtil.show(activity.getApplicationContext(),
                            protocolHandlerBase.getResultMessage(),
                            Toast.LENGTH_SHORT);
                }
            } else {
                ToastUtil.show(activity.getApplicationContext(),
                        protocolHandlerBase.getResultMessage(),
                        Toast.LENGTH_SHORT);
            }
        } else {
            ToastUtil.show(
                    activity.getApplicationContext(),
                    R.string.head_load_fail_toast,
                    Toast.LENGTH_SHORT);
        }
    }
}
