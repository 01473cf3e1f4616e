/*
 * Pull-to-refresh container whose refreshable child is a ContextListView. Each constructor calls
 * setRefreshOption(false) right after the base constructor. The child list gets the platform list
 * id, a transparent cache colour hint and no fading edge. Context menu info is read from the list
 * child.
 */
package com.elnenia.ui.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ListView;

import com.elnenia.ui.common.view.pulltorefresh.PullToRefreshAdapterViewBase;

public class PullToRefreshListView extends
		PullToRefreshAdapterViewBase {

	public PullToRefreshListView(Context context) {
		super(context);
		setRefreshOption(false);
	}

	public PullToRefreshListView(Context context, int mode) {
		super(context, mode);
		setRefreshOption(false);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setRefreshOption(false);
	}

	@Override
	protected final View createRefreshableView(Context context,
		AttributeSet attrs) {
		View view = new ContextListView(this, context, attrs);
		// Set it to this so it can be used in ListActivity/ListFragment
		view.setId(android.R.id.list);

		// The cast requires ContextListView to be a ListView subclass.
		ListView lv = (ListView) view;

        // A transparent cache hint avoids a solid fill behind rows while scrolling. A fading edge
        // length of 0 turns off the edge fade.
        lv.setCacheColorHint(Color.TRANSPARENT);
        lv.setFadingEdgeLength(0);
		return view;
	}

	@Override
	public ContextMenu.ContextMenuInfo getContextMenuInfo() {
		// The cast holds as long as getRefreshableView returns the view built by
		// createRefreshableView.
		return ((ContextListView) getRefreshableView()).getContextMenuInfo();
	}
}
