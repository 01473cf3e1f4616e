package com.elnenia.ui.common.view;

/**
 * The current item of a WheelView changed.
 */
public interface OnWheelChangedListener {
	void onChanged(int newIndex);
}
