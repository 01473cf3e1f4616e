/*
 * Shows a toast chosen by connectivity: a data-error message when the network is connected,
 * otherwise a request-failed message. It returns whether the network is connected.
 */
package com.elnenia.base.exception;

import android.content.Context;

import com.elnenia.R;
import com.elnenia.base.network.NetworkStatus;
import com.elnenia.ui.common.view.ToastUtil;

public class NetworkToast {
    public static final String TAG = NetworkToast.class.getSimpleName();

    public static boolean checkNetworkAndToast(Context context) {
        boolean result = NetworkStatus.isConnected();
        if (result) {
            ToastUtil.show(context, R.string.data_error, 0);
            return true;
        }
        ToastUtil.show(context, R.string.request_failed, 0);
        return false;
    }
}
