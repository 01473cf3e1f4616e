/*
 * Callback pair for a save: onStart before the work, onResult with the outcome.
 */
package com.elnenia.base.util;

public interface SaveCallback {
    void onResult(Boolean success);

    void onStart();
}
