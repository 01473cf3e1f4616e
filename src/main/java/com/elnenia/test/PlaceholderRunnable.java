/*
 * Runnable keeping a reference to the test activity; its run is empty and has no effect.
 */
package com.elnenia.test;

final class PlaceholderRunnable implements Runnable {
    final ProtocolTestActivity activity;

    PlaceholderRunnable(ProtocolTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {// empty body
    }
}
