package com.elnenia.ui.common.view;

/**
 * Confirm button of a ConfirmDialog or ActionSheetDialog.
 */
public interface ConfirmListener extends DialogCallback {
	void onConfirm();
}
