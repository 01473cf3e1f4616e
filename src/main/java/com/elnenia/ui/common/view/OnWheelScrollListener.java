package com.elnenia.ui.common.view;

/**
 * Scroll listener of a WheelView; the wheel keeps a list of them.
 */
public interface OnWheelScrollListener {
}
