package com.elnenia.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.widget.ListView;

/**
 * The inner list of a PullToRefreshListView; its context-menu info is public so the wrapper can
 * hand it out.
 */
public class ContextListView extends ListView {
	final PullToRefreshListView owner;

	public ContextListView(PullToRefreshListView owner, Context context, AttributeSet attrs) {
		super(context, attrs);
		this.owner = owner;
	}

	@Override
	public ContextMenu.ContextMenuInfo getContextMenuInfo() {
		return super.getContextMenuInfo();
	}
}
