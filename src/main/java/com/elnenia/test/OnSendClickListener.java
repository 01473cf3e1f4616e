/*
 * Click listener for the fetch view: each click calls FetchRunnable.run directly, so the request
 * starts on the UI thread.
 */
package com.elnenia.test;

import android.view.View;

final class OnSendClickListener implements View.OnClickListener {
    final ProtocolTestActivity activity;

    OnSendClickListener(ProtocolTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        new FetchRunnable(activity).run();
    }
}
