/*
 * Handles the outcome of a Renren photo upload for a RenrenShareClient. Each of the three a
 * overloads first dismisses the client's progress control when a ProgressListener is set. Then,
 * for a non-null argument, it posts a toast Runnable to a Handler on the client activity's main
 * looper: RenrenSuccessToast for the response, RenrenErrorToast for a b_2, and RenrenFaultToast
 * for a Throwable. A null argument only dismisses the progress control.
 */
package com.elnenia.ui.share;

import android.os.Handler;

import com.renren.api.connect.android.a.b_2;
import com.renren.api.connect.android.common.a_2;
import com.renren.api.connect.android.common.c;
import com.renren.api.connect.android.photos.PhotoUploadResponseBean;

final class RenrenShareCallback extends a_2 {

    final RenrenShareClient client;

    RenrenShareCallback(RenrenShareClient renrenShareClient) {
        client = renrenShareClient;
    }
    
    @Override
    public final void a(c response) {
        PhotoUploadResponseBean photoUploadResBean = (PhotoUploadResponseBean) response;
        if (client.progressListener != null) {
            client.progressListener.onDismiss();
        }
        if (photoUploadResBean != null) {
            new Handler(client.activity.getMainLooper()).post(new RenrenSuccessToast(this));
        }
    }
    
    @Override
    public final void a(b_2 e) {
        if (client.progressListener != null) {
            client.progressListener.onDismiss();
        }
        if (e != null) {
            new Handler(client.activity.getMainLooper()).post(new RenrenErrorToast(this, e));
        }
    }
    
    @Override
    public final void a(Throwable e) {
        if (client.progressListener != null) {
            client.progressListener.onDismiss();
        }
        if (e != null) {
            new Handler(client.activity.getMainLooper()).post(new RenrenFaultToast(this, e));
        }
    }
}
