/*
 * Runnable that logs a status-update error message and picks the toast text from the code it was
 * given: -6 gets the cancelled text, and any other value, including 0, gets the share-failed text,
 * shown on the RenrenStatusCallback's context.
 */
package com.elnenia.ui.share;

import com.elnenia.base.log.Logger;
import com.elnenia.ui.common.view.ToastUtil;

final class RenrenStatusErrorToast implements Runnable {
    private final RenrenStatusCallback callback;
    private final int code;
    private final String message;
    
    RenrenStatusErrorToast(RenrenStatusCallback callback, String message, int code) {
        this.callback = callback;
        this.message = message;
        this.code = code;
    }
    
    @Override
    public final void run() {
        Logger.getLogger("RenRenSpaceShare").info("onRenrenError : " + message);
        // error code -6 means the share was cancelled
        if (code == -6) {
            ToastUtil.show(callback.context, "分享被取消");
        } else {
            ToastUtil.show(callback.context, "分享失败");
        }
    }
}
