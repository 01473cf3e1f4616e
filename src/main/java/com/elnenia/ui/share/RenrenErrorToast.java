/*
 * Runnable that logs the message of a b_2 under the RenRenSpaceShare logger, then shows the
 * share-failed toast using the context held by the owning callback's client.
 */
package com.elnenia.ui.share;

import com.renren.api.connect.android.a.b_2;
import com.elnenia.base.log.Logger;
import com.elnenia.ui.common.view.ToastUtil;

final class RenrenErrorToast implements Runnable {
    private final RenrenShareCallback callback;
    private final b_2 error;
    
    RenrenErrorToast(RenrenShareCallback callback, b_2 e) {
        this.callback = callback;
        this.error = e;
    }
    
    @Override
    public final void run() {
        Logger.getLogger("RenRenSpaceShare").info("onRenrenError : " +
                error.getMessage());
        ToastUtil.show(callback.client.context, "分享失败");
    }
}
