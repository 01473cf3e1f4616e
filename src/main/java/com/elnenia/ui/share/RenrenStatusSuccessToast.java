/*
 * Runnable that logs the status response string with the onComplete prefix, then shows the
 * share-succeeded toast on the context stored in its RenrenStatusCallback.
 */
package com.elnenia.ui.share;

import com.elnenia.base.log.Logger;
import com.elnenia.ui.common.view.ToastUtil;

final class RenrenStatusSuccessToast implements Runnable {
    private final RenrenStatusCallback callback;
    private final String message;
    
    RenrenStatusSuccessToast(RenrenStatusCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }
    
    @Override
    public final void run() {
        Logger.getLogger("RenRenSpaceShare").info("onComplete : " + message);
        ToastUtil.show(callback.context, "分享成功");
    }
}
