/*
 * Runnable holding the test activity whose run does nothing, so calling it changes nothing.
 */
package com.elnenia.test;

final class EmptyTaskRunnable implements Runnable {
    final ProtocolTestActivity activity;

    EmptyTaskRunnable(ProtocolTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {// empty body
    }
}
