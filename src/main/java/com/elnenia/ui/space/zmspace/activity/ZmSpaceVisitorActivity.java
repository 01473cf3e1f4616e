/*
 * Screen that loads the visitors of one space, chosen by the id in the intent extra, and shows
 * them in a pull-to-refresh list. onCreate looks up the space, tints the topbar by the space type
 * and starts the first load. The refresh listener reuses the same load through the static helper.
 * Each successful response feeds one adapter, created on the first success and reused afterwards,
 * and the loading and error views are switched as results arrive.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.elnenia.R;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.base.protocol.VisitedUserListProtocol;
import com.elnenia.data.cache.DataManager;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.ZmObject;
import com.elnenia.data.model.ZmObjectVisitedEntry;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.PullToRefreshListView;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.image.TitleBarHelper;

import java.util.ArrayList;

/**
 * Lists the visitors of one space. The activity itself is the callback for the visitor request, so
 * its own onRequestStart and onResponse run for each load.
 */
public class ZmSpaceVisitorActivity extends BaseActivity {

	private View errorView;
	/**
	 * Holds the last page received and is replaced on each successful response.
	 */
	private PagedList<ZmObjectVisitedEntry> visitorList;
	private VisitorListAdapter adapter;
	PullToRefreshListView refreshList;
	private ListView listView;
	private ZmObject spaceInfo;
	private View loadingView;

	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.zm_space_visitor_activity);

		// -1 is used when the extra is missing. If the lookup gives no space, the topbar keeps its
		// default color and loadVisitors never sends a request.
		long id = getIntent().getLongExtra("activity_extra", -1);
		spaceInfo = DiaryManager.getInstance(this).getDiaryById(id);

		// 设置顶部栏主题
		ZhimaTopbar topBar = getTopbar();
		// Types 5 to 8 each get their own topbar color. Every other type, and a missing space,
		// keeps the default.
		switch (spaceInfo == null ? 0 : spaceInfo.getType()) {
		case 5:
			topBar.setBackgroundResource(R.color.red_couples_topbar);
			break;
		case 6:
			topBar.setBackgroundResource(R.color.reputation_c);
			break;
		case 7:
			topBar.setBackgroundResource(R.color.zmcard_topbar_bg);
			break;
		case 8:
			topBar.setBackgroundResource(R.color.zmpet_topbar_bg);
			break;
		default:
			break;
		}

		TitleBarHelper.setup(this, "访客记录", 8, null);
		refreshList = (PullToRefreshListView) findViewById(R.id.visitor_list);
		listView = (ListView) refreshList.getRefreshableView();

		loadingView = findViewById(R.id.fm_loading);
		errorView = findViewById(R.id.no_result_txt);

		refreshList.setOnRefreshListener(new VisitorRefreshListener(this));

		// The first load passes true, the same flag value a pull-down refresh would pass.
		loadVisitors(true);
	}

	/**
	 * 供刷新监听器调用，加载访客记录
	 */
	static void loadVisitors(ZmSpaceVisitorActivity activity, boolean freshOnly) {
		activity.loadVisitors(freshOnly);
	}

	/**
	 * 加载访客记录
	 */
	private void loadVisitors(boolean freshOnly) {
		if (spaceInfo != null) {
			DataManager.getInstance(this).requestVisitedRecords(spaceInfo, freshOnly, this);
		}
	}

	/**
	 * The two views always have opposite visibility: showing the error hides the loading view, and
	 * hiding the error shows it again.
	 */
	private void setErrorVisible(boolean visible) {
		if (visible) {
			loadingView.setVisibility(View.GONE);
			errorView.setVisibility(View.VISIBLE);
		} else {
			loadingView.setVisibility(View.VISIBLE);
			errorView.setVisibility(View.GONE);
		}

	}

	@Override
	public final void onRequestStart(ProtocolHandlerBase handler) {
		showProgress("", "请稍等");
		// Each new request starts by showing the loading view and hiding any earlier error.
		setErrorVisible(false);
	}

	@Override
	public final void onResponse(ProtocolHandlerBase handler) {

		if (handler.isRequestOk()) {

			switch (handler.getState()) {
			// Only state 62 is handled. Other states skip straight to the final dismissProgress.
			case 62:
				if (handler.isResultOk()) {
					visitorList = ((VisitedUserListProtocol) handler).getPagedList();

					// 没有访客时显示空视图
					if (visitorList.isEmpty()) {
						// An empty page shows the error text. The adapter is still updated below,
						// so rows from an earlier load are cleared.
						setErrorVisible(true);
					} else {
						loadingView.setVisibility(View.GONE);
					}
					ArrayList<ZmObjectVisitedEntry> zmObjectVisitedEntry = visitorList
							.getItems();
					// The adapter is created once. Later responses swap in the new items and
					// notify the list.
					if (adapter == null) {
						adapter = new VisitorListAdapter(this, this,
								zmObjectVisitedEntry);
						listView.setAdapter(adapter);
					} else {
						adapter.setItems(zmObjectVisitedEntry);
						adapter.notifyDataSetChanged();
					}

					// Passes the page's end flag on to the list.
					this.refreshList.setReachedEnd(visitorList.isReachedEnd());

				}
				this.refreshList.isPullDownRefresh();
				// This runs even when the result is not ok, so the pull header closes after a
				// rejected request, but no error view is shown in that case.
				refreshList.onRefreshComplete();
				break;
			default:
				break;
			}

		} else {
			// A failed request shows a toast, puts the error text in place of the loading view and
			// puts the pull header and load-more footer back to rest.
			ToastUtil.show(this, R.string.request_failed, 0);
			setErrorVisible(true);
			refreshList.resetState();
		}
		// Reached on every path, so the dialog shown in onRequestStart is always closed.
		dismissProgress();
	}
}
