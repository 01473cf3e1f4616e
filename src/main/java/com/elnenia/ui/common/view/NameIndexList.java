/*
 * Adapts a list of IdolJob entries for an index list, with each in-range entry's job string as its
 * title, and reports the total stored at construction as its position, which the public
 * constructor fixes at zero.
 */
package com.elnenia.ui.common.view;

import com.elnenia.data.model.IdolJob;

import java.util.List;

public final class NameIndexList extends BaseIndexList<IdolJob> {
	private List<IdolJob> items;
	private int total;
	private NameIndexList(List<IdolJob> items, int total) {
		super(items, total);
		this.items = items;
		this.total = total;
	}
	
	@Override
	public final String getTitle(int pos) {
		// Negative or too-large positions yield null instead of throwing.
		return (pos >= 0 && pos < items.size()) ? items.get(pos).getJob() : null;
	}
	
	public NameIndexList(List<IdolJob> items) {
		// 0 lets the wheel measure the titles for its width.
		this(items, 0);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final int getPosition() {
		return total;
	}

}
