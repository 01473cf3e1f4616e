package com.elnenia.ui.common.view;

/**
 * Scroll listener of a ShortWheelView; the wheel keeps a list of them.
 */
public interface OnShortWheelScrollListener {
}
