package com.elnenia.ui.common.view;

/**
 * Row picked in an ActionSheet2, with its position in the menu.
 */
public interface ActionSheetListener2 {
	void onItemClick(ActionSheetItem item, int position);
}
