/*
 * Handles LoadRequest messages on the given Looper, passing a request to
 * LocalImageLoader.handleLoad only when it has no result yet and a non-null bitmap.
 */
package com.elnenia.ui.image;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class TaskHandler extends Handler
{
    final LocalImageLoader loader;

    public TaskHandler(final LocalImageLoader loader, final Looper looper)
    {
        super(looper);
        this.loader = loader;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        LoadRequest req = (LoadRequest) msg.obj;
        if ((req.result != null) || (req.bitmap == null)) return;
        
        LocalImageLoader.handleLoad(loader, req);
    }

    /**
     * Drops pending messages of what 1, 2 and 3 from the queue; a message already being handled is
     * not affected.
     */
    public final void cancelAll()
    {
        removeMessages(1);
        removeMessages(2);
        removeMessages(3);
    }
}
