/*
 * Pull-to-refresh container whose refreshable child is a ContextGridView built with this view and
 * the same attributes. The constructors pass straight to the base class, and context menu info is
 * read from the grid child.
 */
package com.elnenia.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;

import com.elnenia.ui.common.view.pulltorefresh.PullToRefreshAdapterViewBase;

public class PullToRefreshGridView extends
		PullToRefreshAdapterViewBase {

	public PullToRefreshGridView(Context context) {
		super(context);
	}

	public PullToRefreshGridView(Context context, int mode) {
		super(context, mode);
	}

	public PullToRefreshGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected final View createRefreshableView(Context context,
		AttributeSet attrs) {
		View view = new ContextGridView(this, context, attrs);
		// Giving the grid the platform list id lets lookups by android.R.id.list find it.
		view.setId(android.R.id.list);
		return view;
	}

	@Override
	public ContextMenu.ContextMenuInfo getContextMenuInfo() {
		// The cast holds as long as getRefreshableView returns the view built by
		// createRefreshableView.
		return ((ContextGridView) getRefreshableView()).getContextMenuInfo();
	}

}
