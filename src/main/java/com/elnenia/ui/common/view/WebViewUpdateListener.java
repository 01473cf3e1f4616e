/*
 * Callback with a single onUpdate method that takes no arguments.
 */
package com.elnenia.ui.common.view;

public interface WebViewUpdateListener
{
    void onUpdate();
}
