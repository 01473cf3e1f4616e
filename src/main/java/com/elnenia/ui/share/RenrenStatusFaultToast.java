/*
 * Runnable that logs an already stringified Throwable with the onFault prefix, then shows the
 * share-failed toast on the context kept by its RenrenStatusCallback.
 */
package com.elnenia.ui.share;

import com.elnenia.base.log.Logger;
import com.elnenia.ui.common.view.ToastUtil;

final class RenrenStatusFaultToast implements Runnable {
    private final RenrenStatusCallback callback;
    private final String message;
    
    RenrenStatusFaultToast(RenrenStatusCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }
    
    @Override
    public final void run() {
        Logger.getLogger("RenRenSpaceShare").info("onFault : " + message);
        ToastUtil.show(callback.context, "分享失败");
    }
}
