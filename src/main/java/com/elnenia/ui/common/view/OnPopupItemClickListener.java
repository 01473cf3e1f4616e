package com.elnenia.ui.common.view;

/**
 * Row picked in a ContextMenuPopup.
 */
public interface OnPopupItemClickListener {
	void onItemClick(PopupMenuItem item);
}
