package com.elnenia.ui.common.view;

/**
 * One row of a ContextMenuPopup: the menu item id and its title.
 */
public class PopupMenuItem {
	public int itemId;
	public CharSequence title;

	public PopupMenuItem(int itemId, CharSequence title) {
		this.itemId = itemId;
		this.title = title;
	}
}
