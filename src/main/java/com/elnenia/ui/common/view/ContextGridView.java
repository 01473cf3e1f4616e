package com.elnenia.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.widget.GridView;

/**
 * The inner grid of a PullToRefreshGridView; its context-menu info is public so the wrapper can
 * hand it out.
 */
public class ContextGridView extends GridView {
	final PullToRefreshGridView owner;

	public ContextGridView(PullToRefreshGridView owner, Context context, AttributeSet attrs) {
		super(context, attrs);
		this.owner = owner;
	}

	@Override
	public ContextMenu.ContextMenuInfo getContextMenuInfo() {
		return super.getContextMenuInfo();
	}
}
