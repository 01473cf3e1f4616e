package com.elnenia.ui.common.view;

/**
 * Row picked in a PopupActionSheet, with its position in the menu.
 */
public interface PopupActionSheetListener {
	void onItemClick(ActionSheetItem item, int position);
}
