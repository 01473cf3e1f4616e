/*
 * Handles the outcome of a Renren status update. A Handler on the given context's main looper is
 * built once in the constructor, and the context is kept for the toast Runnables that read it.
 * Each a overload dismisses the client's progress control when one is set, then turns its argument
 * into strings and posts a toast: the response's toString() on success, the message plus the e.b()
 * value for a b_2, and toString() for a Throwable.
 */
package com.elnenia.ui.share;

import android.content.Context;
import android.os.Handler;

import com.renren.api.connect.android.a.b_2;
import com.renren.api.connect.android.common.a_2;
import com.renren.api.connect.android.common.c;
import com.renren.api.connect.android.status.StatusSetResponseBean;

final class RenrenStatusCallback extends a_2 {

    final RenrenShareClient client;
    private Handler handler;
    Context context;
    
    public RenrenStatusCallback(RenrenShareClient shareClient, Context context) {
        this.client = shareClient;
        this.context = context;
        handler = new Handler(context.getMainLooper());
    }
    
    @Override
    public final void a(c response) {
        StatusSetResponseBean statusSetResponseBean = (StatusSetResponseBean) response;
        if (client.progressListener != null) {
            client.progressListener.onDismiss();
        }
        String statusSrt = statusSetResponseBean.toString();
        handler.post(new RenrenStatusSuccessToast(this, statusSrt));
    }

    @Override
    public final void a(b_2 e) {
        if (client.progressListener != null) {
            client.progressListener.onDismiss();
        }
        int code = e.b();
        String err = e.getMessage();
        handler.post(new RenrenStatusErrorToast(this, err, code));
    }

    @Override
    public final void a(Throwable e) {
        if (client.progressListener != null) {
            client.progressListener.onDismiss();
        }
        String err = e.toString();
        handler.post(new RenrenStatusFaultToast(this, err));
    }
}
