/*
 * Asks the AppConfig singleton, looked up with the activity's context, for version info, and sends
 * the reply to the activity's shared response listener.
 */
package com.elnenia.test;

import com.elnenia.data.cache.AppConfig;

final class FetchRunnable implements Runnable {
    final ProtocolTestActivity activity;

    FetchRunnable(ProtocolTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AppConfig.getInstance(activity.context).requestVersionInfo(
                activity.responseListener);
    }
}
