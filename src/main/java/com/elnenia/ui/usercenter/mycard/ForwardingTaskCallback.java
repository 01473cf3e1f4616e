/*
 * Passes onStart and onResult straight to the wrapped SaveCallback for MyCardActivity, handing the
 * result on unchanged. When that callback is null, both calls are skipped.
 */
package com.elnenia.ui.usercenter.mycard;

import com.elnenia.base.util.SaveCallback;

final class ForwardingTaskCallback implements SaveCallback
{
    @Override
    public final void onStart()
    {
        if(callback != null)
            callback.onStart();
    }

    @Override
    public final void onResult(Boolean result)
    {
        if(callback != null)
            callback.onResult(result);
    }

    ForwardingTaskCallback(MyCardActivity activity, SaveCallback callback)
    {
        this.activity = activity;
        this.callback = callback;
    }

    final MyCardActivity activity;
    private final SaveCallback callback;
}
