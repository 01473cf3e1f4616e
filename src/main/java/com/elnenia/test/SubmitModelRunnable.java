package com.elnenia.test;

import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.ContactInfo;

/**
 * Submits a ContactInfo with addContact on the caller's thread, and the outcome goes to the
 * shared listener.
 */
final class SubmitModelRunnable implements Runnable {
    final ProtocolTestActivity activity;
    private final ContactInfo info;

    SubmitModelRunnable(ProtocolTestActivity activity, ContactInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public final void run() {
        DiaryManager.getInstance(activity).addContact(info,
                activity.responseListener);
    }
}
