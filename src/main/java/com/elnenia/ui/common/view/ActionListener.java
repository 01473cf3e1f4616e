package com.elnenia.ui.common.view;

/**
 * The confirm button of a TextPicker or UpdateDialog was pressed.
 */
public interface ActionListener {
	void onAction();
}
