package com.elnenia.ui.common.view;

/**
 * Index of the row picked in an ActionSheet (or the choice list of an ActionSheetDialog).
 */
public interface ActionSheetListener {
	void onItemSelected(int index);
}
