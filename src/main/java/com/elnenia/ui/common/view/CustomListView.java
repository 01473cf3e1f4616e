package com.elnenia.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.elnenia.R;

import java.util.ArrayList;

/**
 * 带“加载更多”底部行的列表。数据放在 items 中，适配器建立在这个列表之上；
 * 适配器在最后一行显示时调用 setLoading(true) 和 addFooter() 再去请求下一页，加载完 removeFooter()。
 */
public class CustomListView<T> extends ListView {
	public final ArrayList<T> items = new ArrayList<T>();
	private BaseAdapter dataAdapter;
	private View footerView;
	private boolean footerShown;
	private boolean loading;

	public CustomListView(Context context) {
		super(context);
		initialize();
	}

	public CustomListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}

	/** Builds the footer row; the list starts empty, without the footer. */
	public void initialize() {
		if (footerView == null) {
			footerView = LayoutInflater.from(getContext()).inflate(R.layout.custom_list_footer, null);
		}
		removeFooter();
		loading = false;
	}

	public void setDataAdapter(BaseAdapter adapter) {
		this.dataAdapter = adapter;
		// The footer must be in place while the adapter is set, so it is added and removed again.
		boolean shown = footerShown;
		addFooter();
		setAdapter(adapter);
		if (!shown) {
			removeFooter();
		}
	}

	public void notifyDataSetChanged() {
		if (dataAdapter != null) {
			dataAdapter.notifyDataSetChanged();
		}
	}

	/** Shows the "loading more" row at the end of the list. */
	public void addFooter() {
		if (!footerShown) {
			addFooterView(footerView, null, false);
			footerShown = true;
		}
	}

	public void removeFooter() {
		if (footerShown) {
			removeFooterView(footerView);
			footerShown = false;
		}
	}

	public void setLoading(boolean loading) {
		this.loading = loading;
	}

	public boolean isLoading() {
		return loading;
	}

	/** Empties the list and drops the footer and the loading state. */
	public void reset() {
		items.clear();
		notifyDataSetChanged();
		removeFooter();
		loading = false;
	}
}
