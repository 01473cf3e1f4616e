package com.elnenia.ui.common.view;

/**
 * Tap on a CardView: a grid cell (its position, false) or the "more" arrow (-1, true).
 */
public interface PhotoClickCallback {
	void onItemClick(int position, boolean moreClicked);
}
