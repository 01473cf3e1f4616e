package com.elnenia.ui.common.view;

/**
 * A picker's positive button was pressed; the listener reads the picker's value again.
 */
public interface CardRefreshable {
	void refresh();
}
