/*
 * Callback that is asked whether scrolling is currently allowed, via isScrollable.
 */
package com.elnenia.ui.common.view;

public interface ScrollableCallback
{
    boolean isScrollable();
}
