package com.elnenia.test;

import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.Feedback;

/**
 * Submits a Feedback with addFavorite on the caller's thread, and the outcome goes to the shared
 * listener.
 */
final class SubmitRequestRunnable implements Runnable {
    final ProtocolTestActivity activity;
    private final Feedback request;

    SubmitRequestRunnable(ProtocolTestActivity activity, Feedback request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void run() {
        DiaryManager.getInstance(activity).addFavorite(request,
                activity.responseListener);
    }
}
