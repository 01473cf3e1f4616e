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
	public final String getName(int pos) {
		// An out-of-range position returns null instead of throwing; otherwise the item's job text
		// is the name.
		return (pos >= 0 && pos < items.size()) ? items.get(pos).getJob() : null;
	}
	
	public NameIndexList(List<IdolJob> items) {
		// A null list gives a total of 0.
		this(items, items == null? 0 : items.size());
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final int getTotal() {
		return total;
	}

}
