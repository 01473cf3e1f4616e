package com.elnenia.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.elnenia.R;
import com.elnenia.ui.adapter.BaseListAdapter;

import java.util.ArrayList;

/**
 * 带“加载更多”底部行的列表。数据放在 items 中，适配器建立在这个列表之上；
 * 用户滚动停在最后一行且不在加载中时（布局本身不算），通知适配器（BaseListAdapter.onDataReset）去取下一页；
 * 适配器调用 setLoading(true) 和 addFooter() 再去请求，加载完 removeFooter()。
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
		setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (scrollState == SCROLL_STATE_IDLE && !loading && !items.isEmpty()
						&& view.getLastVisiblePosition() >= view.getCount() - 1
						&& dataAdapter instanceof BaseListAdapter) {
					((BaseListAdapter<?>) dataAdapter).onDataReset();
				}
			}

			@Override
			public void onScroll(AbsListView view, int first, int visible, int total) {
			}
		});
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

	/** Hides the "loading more" row; the page load is over. */
	public void removeFooter() {
		loading = false;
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
