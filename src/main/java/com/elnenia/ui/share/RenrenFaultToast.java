/*
 * Runnable that logs a Throwable's message with the onFault prefix, then shows the same
 * share-failed toast as RenrenErrorToast on the context of its callback's client.
 */
package com.elnenia.ui.share;

import com.elnenia.base.log.Logger;
import com.elnenia.ui.common.view.ToastUtil;

final class RenrenFaultToast implements Runnable {
    private final RenrenShareCallback callback;
    private final Throwable fault;
    
    RenrenFaultToast(RenrenShareCallback callback, Throwable th) {
        this.callback = callback;
        this.fault = th;
    }
    
    @Override
    public final void run() {
        Logger.getLogger("RenRenSpaceShare").info("onFault : " +
                fault.getMessage());
        ToastUtil.show(callback.client.context, "分享失败");
    }
}
