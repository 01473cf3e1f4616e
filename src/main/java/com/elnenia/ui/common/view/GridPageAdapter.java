package com.elnenia.ui.common.view;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Shows only the first row (numColumns cells) of the card's adapter; getItemCount() is the full
 * count, so CardView can tell whether there is more. Data changes of the inner adapter are passed
 * on.
 */
final class GridPageAdapter extends BaseAdapter {
	private final CardView cardView;
	private final BaseAdapter inner;
	private final int numColumns;

	GridPageAdapter(CardView cardView, BaseAdapter inner, int numColumns) {
		this.cardView = cardView;
		this.inner = inner;
		this.numColumns = numColumns;
		inner.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				notifyDataSetChanged();
			}

			@Override
			public void onInvalidated() {
				notifyDataSetInvalidated();
			}
		});
	}

	final int getItemCount() {
		return inner.getCount();
	}

	@Override
	public int getCount() {
		return Math.min(inner.getCount(), numColumns);
	}

	@Override
	public Object getItem(int position) {
		return inner.getItem(position);
	}

	@Override
	public long getItemId(int position) {
		return inner.getItemId(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return inner.getView(position, convertView, parent);
	}
}
