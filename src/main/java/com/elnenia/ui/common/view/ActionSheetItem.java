package com.elnenia.ui.common.view;

import android.graphics.drawable.Drawable;

/**
 * One row of a PopupActionSheet: the menu item id, its title and an optional icon.
 */
public class ActionSheetItem {
	private final int id;
	private final CharSequence title;
	private final Drawable icon;

	public ActionSheetItem(int id, CharSequence title, Drawable icon) {
		this.id = id;
		this.title = title;
		this.icon = icon;
	}

	public int getId() {
		return id;
	}

	public CharSequence getTitle() {
		return title;
	}

	public Drawable getIcon() {
		return icon;
	}
}
