/*
 * Runnable that shows the share-succeeded toast on the callback's client context and, unlike the
 * error and fault toasts, logs nothing.
 */
package com.elnenia.ui.share;

import com.elnenia.ui.common.view.ToastUtil;

final class RenrenSuccessToast implements Runnable {
    private final RenrenShareCallback callback;
    
    RenrenSuccessToast(RenrenShareCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public final void run() {
        ToastUtil.show(callback.client.context, "分享成功");
    }
}
