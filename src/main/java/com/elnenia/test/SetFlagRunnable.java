/*
 * Calls DiaryManager.fetchJokes with true and the activity's shared listener on the caller's
 * thread; that listener's onResponse receives the outcome.
 */
package com.elnenia.test;

import com.elnenia.data.cache.DiaryManager;

final class SetFlagRunnable implements Runnable {
    final ProtocolTestActivity activity;

    SetFlagRunnable(ProtocolTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        DiaryManager.getInstance(activity).fetchJokes(true,
                activity.responseListener);
    }
}
