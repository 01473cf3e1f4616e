/*
 * Long-click handler that passes a row's bound position to the adapter's item long-click listener.
 */
package com.elnenia.ui.common.view.charindex;

import android.view.View;

final class LongClickListener implements View.OnLongClickListener {
	private final int position;
	final ContactAdapter adapter;

	LongClickListener(ContactAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
		
	}

	@Override
	public boolean onLongClick(View v) {
		// Returns true only when a listener exists; otherwise the view falls back to its default
		// long-click handling.
		if (adapter.itemLongClickListener != null) {
			adapter.itemLongClickListener.onItemLongClick(position);
			return true;
		}
		return false;
	}

}
