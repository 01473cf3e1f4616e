/*
 * Drop-down menu shown in a PopupWindow under an anchor view. Items are collected first, from a
 * menu resource or id/title array resources, with optional icons and a style. show rebuilds one
 * checkable row per item on every call, so changes made between shows appear the next time. A row
 * click closes the popup, then reports the item and its position.
 */
package com.elnenia.ui.common.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.PopupWindow;

import com.elnenia.R;

import java.util.ArrayList;

/**
 * 依附于某个View弹出的菜单。菜单项来自菜单资源（setMenuResource）或数组资源
 * （addItem：依次为每项的 id 和标题），点击 → PopupActionSheetListener.onItemClick(item, position)。
 */
public class PopupActionSheet {
	private final Context context;
	private final ArrayList<ActionSheetItem> items = new ArrayList<ActionSheetItem>();
	private final PopupWindow popup;
	private final LinearLayout content;
	private PopupActionSheetListener listener;
	/**
	 * Zero means no checked item, because show never checks an item whose id is 0.
	 */
	private int checkedItemId = 0;
	/**
	 * Zero keeps each row's background from its layout.
	 */
	private int rowSelector = 0;
	private ColorStateList textColor;

	public PopupActionSheet(Context context) {
		this.context = context;
		this.content = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.action_sheet2, null);
		// The final true makes the popup focusable, so it takes input while open. Together with
		// outside touches, this lets a tap outside close it.
		this.popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// Default background, which applyStyle may replace.
		this.popup.setBackgroundDrawable(new ColorDrawable(0xfff2f2f2));
		this.popup.setOutsideTouchable(true);
	}

	/** Adds every item of the menu resource, in order. */
	public void setMenuResource(int menuRes) {
		// The PopupMenu only supplies a Menu and a MenuInflater to inflate into. Its anchor view
		// is never added to the screen.
		PopupMenu holder = new PopupMenu(context, new View(context));
		Menu menu = holder.getMenu();
		holder.getMenuInflater().inflate(menuRes, menu);
		for (int i = 0; i < menu.size(); i++) {
			MenuItem mi = menu.getItem(i);
			items.add(new ActionSheetItem(mi.getItemId(), mi.getTitle(), mi.getIcon()));
		}
	}

	/** Adds the items of an array resource that lists, for each item, its id and then its title. */
	public void addItem(int arrayRes) {
		TypedArray a = context.getResources().obtainTypedArray(arrayRes);
		// Entries are read in pairs of id, then title. With five entries, this gives two items
		// from entries 0–1 and 2–3, and entry 4 is skipped. An entry that is not a resource gets
		// id 0 and so is never shown checked.
		for (int i = 0; i + 1 < a.length(); i += 2) {
			items.add(new ActionSheetItem(a.getResourceId(i, 0), a.getText(i + 1), null));
		}
		// This array was obtained here, so it is recycled here. The array passed to setIcons is
		// left to its caller.
		a.recycle();
	}

	/** Icons for the items already added, by position. */
	public void setIcons(TypedArray icons) {
		// The loop stops at the shorter of items and icons. Extra icons are ignored, and items
		// past the icon count keep their current icon.
		for (int i = 0; i < items.size() && i < icons.length(); i++) {
			ActionSheetItem old = items.get(i);
			items.set(i, new ActionSheetItem(old.getId(), old.getTitle(), icons.getDrawable(i)));
		}
	}

	/**
	 * Takes the popup menu's background, row selector and text colour from a space plugin style
	 * (viewPluginAttrs), where it has them.
	 */
	public void applyStyle(TypedArray style) {
		if (style == null) {
			return;
		}
		if (style.hasValue(R.styleable.viewPluginAttrs_viewPluginPopupMenuBackground)) {
			popup.setBackgroundDrawable(style.getDrawable(R.styleable.viewPluginAttrs_viewPluginPopupMenuBackground));
		}
		if (style.hasValue(R.styleable.viewPluginAttrs_viewPluginPopupMenuSelector)) {
			rowSelector = style.getResourceId(R.styleable.viewPluginAttrs_viewPluginPopupMenuSelector, 0);
		}
		if (style.hasValue(R.styleable.viewPluginAttrs_viewPluginPopupMenuTextColor)) {
			textColor = style.getColorStateList(R.styleable.viewPluginAttrs_viewPluginPopupMenuTextColor);
		}
	}

	/** The item with this id is shown checked. */
	public void setCheckedItemId(int itemId) {
		this.checkedItemId = itemId;
	}

	public void setOnItemClickListener(PopupActionSheetListener listener) {
		this.listener = listener;
	}

	public ArrayList<ActionSheetItem> getItems() {
		return items;
	}

	public void show(View anchor) {
		// Rows from an earlier show are cleared, so repeated shows do not duplicate them.
		content.removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(context);
		for (int i = 0; i < items.size(); i++) {
			final ActionSheetItem item = items.get(i);
			// Final copies let each row's click handler report its own item and index.
			final int position = i;
			CheckedTextView row = (CheckedTextView) inflater.inflate(R.layout.action_sheet2_item, content, false);
			row.setText(item.getTitle());
			row.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), null, null, null);
			// Only a nonzero id equal to checkedItemId is checked, so the default of 0 leaves
			// every row unchecked.
			row.setChecked(item.getId() != 0 && item.getId() == checkedItemId);
			if (rowSelector != 0) {
				row.setBackgroundResource(rowSelector);
			}
			if (textColor != null) {
				row.setTextColor(textColor);
			}
			row.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The popup closes even when no listener is set.
					dismiss();
					if (listener != null) {
						listener.onItemClick(item, position);
					}
				}
			});
			content.addView(row);
		}
		// Opens below the anchor view, as PopupWindow.showAsDropDown does.
		popup.showAsDropDown(anchor);
	}

	public boolean isShowing() {
		return popup.isShowing();
	}

	public void dismiss() {
		popup.dismiss();
	}
}
