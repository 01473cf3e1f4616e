package com.elnenia.ui.common.view;

/**
 * The current item of a ShortWheelView changed.
 */
public interface WheelScrollListener {
	void onCurrentItemChanged(int index);
}
