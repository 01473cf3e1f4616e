package com.elnenia.ui.common.view;

/**
 * Both buttons of a two-button dialog: confirm, or cancel.
 */
public interface DeleteConfirmListener extends ConfirmListener {
	void onCancel();
}
