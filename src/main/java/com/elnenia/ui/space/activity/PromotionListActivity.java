/*
 * Lists a group's promotion events in a pull-to-refresh grid. onCreate resolves the group by
 * "activity_extra", shows the cached events from CouponDataManager or requests them with the
 * activity as callback, and wires item clicks and refresh to their listeners. onResponse applies
 * only results of state 28, replacing the list and setting the end-of-list flag. When the group is
 * unknown, the toast's message depends on the network state, and the activity finishes.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elnenia.R;
import com.elnenia.base.network.NetworkStatus;
import com.elnenia.base.protocol.BusinessActivityListProtocol;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.cache.CouponDataManager;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.BusinessEvent;
import com.elnenia.data.model.ZmGroupObject;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.adapter.DiaryListAdapter;
import com.elnenia.ui.common.view.PullToRefreshGridView;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.common.view.ZhimaTopbar;

/**
 * Space promotion list view activity.
 */
public class PromotionListActivity extends BaseActivity {
	private PagedList<BusinessEvent> result;
	PullToRefreshGridView pullToRefreshGrid;
	ZmGroupObject product;
	private GridView gridView;
	CouponDataManager dataManager;
	private DiaryListAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.post_list_view);
		pullToRefreshGrid = (PullToRefreshGridView) findViewById(R.id.pullrefresh);
		gridView = (GridView) pullToRefreshGrid.getRefreshableView();

		dataManager = CouponDataManager.getInstance(this);
		Intent it = getIntent();
		long activityId = it.getLongExtra("activity_extra", -1L);
		ZhimaTopbar topbar = (ZhimaTopbar) findViewById(R.id.topbar);
		topbar.setLeftView((LinearLayout) View.inflate(this, R.layout.ui_common_topbar_general_left, null));
		topbar.findViewById(R.id.left_back).setOnClickListener(new PromotionListBackListener(this));
		TextView titleView = (TextView) topbar.findViewById(R.id.title);
		titleView.setText(R.string.label_promotion_list_title);
		product = (ZmGroupObject) DiaryManager.getInstance(this).getDiaryById(activityId);
		if (product != null) {
			result = CouponDataManager.getInstance(this).getActivities(product);
			if (result.isEmpty()) {
				// Passes false where the product list passes true; the meaning of the flag lies in
				// CouponDataManager.
				dataManager.fetchActivities(product, false, this);
			} else {
				showPromotions();
			}
			gridView.setOnItemClickListener(new PromotionItemClickListener(this));
			pullToRefreshGrid.setOnRefreshListener(new PromotionRefreshListener(this));
		} else {
			// When connected, the missing group is reported as a nonexistent event; offline, the
			// network error is shown instead. Both paths close the screen.
			if(NetworkStatus.isConnected()) {
				ToastUtil.show(getApplicationContext(), R.string.err_hint_event_no_exits,
						Toast.LENGTH_SHORT);
			} else {
				ToastUtil.show(getApplicationContext(), R.string.msg_network_error,
						Toast.LENGTH_SHORT);
			}
			finish();
		}
	}

	/**
	 * The adapter is created on the first call; later calls reuse it and only swap its items
	 * before notifying the grid.
	 */
	private void showPromotions() {
		if (adapter == null) {
			adapter = new DiaryListAdapter(this, R.layout.promotion_item, result.getItems());
			gridView.setAdapter(adapter);
		} else {
			adapter.setItems(result.getItems());
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public final void onResponse(ProtocolHandlerBase handler) {
		if (handler.isRequestOk()) {
			// 28: promotion list request
			if (handler.getState() == 28) {
				if (handler.isResultOk()) {
					result = ((BusinessActivityListProtocol) handler).getPagedList();
					showPromotions();
					pullToRefreshGrid.setReachedEnd(result.isReachedEnd());
				}
				// The completion calls sit inside the state-28 branch, so a successful response of
				// any other state leaves the refresh indicators as they are.
				pullToRefreshGrid.onRefreshComplete();
				pullToRefreshGrid.onLoadMoreComplete();
			}
		} else {
			// A failed request keeps the events already shown and only resets the refresh widget.
			ToastUtil.show(getApplicationContext(), R.string.msg_network_error);
			pullToRefreshGrid.resetState();
		}
	}

	@Override
	public final void onRequestStart(ProtocolHandlerBase handler) {

	}
}
