/*
 * Shows a pull-to-refresh list of media items that belong to one cached entry, found by the long
 * id in the "activity_extra" intent extra. onCreate reads the entry from DiaryManager and takes
 * its child page from ReplyCache. An empty page triggers a request, and the reply arrives in
 * onResponse, which replaces the page and redraws through showList. showList creates the adapter
 * once and afterwards only swaps its items, so the cache path and the network path share one
 * adapter. If the entry is not cached, the screen shows a network toast and closes.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.exception.NetworkToast;
import com.elnenia.base.protocol.ChannelListByKindProtocol;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.IdolInfo;
import com.elnenia.data.model.MediaItem;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.PullToRefreshListView;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.space.adapter2.SpaceListAdapter;

import java.util.ArrayList;

public class AcqierementListActivity extends BaseActivity {
	
	private com.elnenia.data.cache.DiaryManager diaryManager;
	
	IdolInfo acquirement;
	private com.elnenia.ui.space.adapter2.SpaceListAdapter listAdapter;
	PullToRefreshListView pullListView;
	private ListView listView;
	/**
	 * Page currently on screen. Each successful state-34 reply replaces it whole instead of
	 * merging it with the earlier page.
	 */
	private com.elnenia.data.model.PagedList<MediaItem> acquirementPage;
	com.elnenia.data.cache.ReplyCache acquirementManager;
	/**
	 * onCreate overwrites this with the "topbar_title" extra, which is null when the caller did
	 * not put one.
	 */
	private String topbarTitle = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acquirement_list_activity);
		
		pullListView = (PullToRefreshListView)findViewById(R.id.list);
		listView = (ListView)pullListView.getRefreshableView();
		diaryManager = DiaryManager.getInstance(this);
		acquirementManager = com.elnenia.data.cache.ReplyCache.getInstance(this);

		Intent intent = getIntent();
		// A missing extra yields -1, which is looked up like any other id.
		long itemId = intent.getLongExtra("activity_extra", -1);
		topbarTitle = intent.getStringExtra("topbar_title");
		
		ZhimaTopbar topbar = (ZhimaTopbar)findViewById(R.id.topbar);
		LinearLayout leftView = (LinearLayout)View.inflate(this,R.layout.topbar_base_left, null);
		topbar.setLeftView(leftView);
		
		View close = topbar.findViewById(R.id.left);
		close.setOnClickListener(new AcquirementCloseClickListener(this));
		TextView title = (TextView)topbar.findViewById(R.id.title);
		title.setText(topbarTitle);
		acquirement = (IdolInfo)diaryManager.getDiaryById(itemId);
		if(acquirement != null) {
			// Cache-first: a non-empty cached page is drawn at once without a request, and only an
			// empty page makes requestCommentsByTarget go to the network.
			acquirementPage = acquirementManager.getChildren(acquirement);
			if(acquirementPage.isEmpty()) {
				acquirementManager.requestCommentsByTarget((ZmObject)acquirement, true, this);
			}
			else {
				showList(acquirementPage.getItems());
			}
			// The refresh listener is attached only when the entry exists; the other branch
			// finishes the activity.
			pullListView.setOnRefreshListener(new AcquirementListRefreshListener(this));
		}
        else {
            NetworkToast.checkNetworkAndToast(getApplicationContext());
            finish();
        }
	}

	@Override
	public final void onRequestStart(ProtocolHandlerBase request) {}

	@Override
	public final void onResponse(ProtocolHandlerBase response) {
		// A failed request of any state shows the network toast and resets the pull view, while a
		// successful reply of another state is ignored.
		if(response.isRequestOk()) {
			// Only state 34 is handled, and its reply is cast to ChannelListByKindProtocol below.
			if(response.getState() == 34) {
				if(response.isResultOk()) {
					ChannelListByKindProtocol protocol = (ChannelListByKindProtocol)response;
					acquirementPage = protocol.getPagedList();
					showList(acquirementPage.getItems());
					// Passes on the server's last-page flag so the pull view knows whether more
					// pages can be loaded.
					pullListView.setReachedEnd(acquirementPage.isReachedEnd());
				}
				// Both completion calls run for every state-34 reply, even when the result is not
				// OK, so the pull view leaves its loading state.
				pullListView.onRefreshComplete();
				pullListView.onLoadMoreComplete();
			}
		}
		else {
			ToastUtil.show(this, R.string.toast_no_network, 0);
			pullListView.resetState();
		}
	}
	
	/**
	 * Each call wraps the items in a new ArrayList<ZmObject> for the adapter. The click listener
	 * gets the items list from the first call only, and later calls update the adapter alone.
	 */
	private void showList(ArrayList<MediaItem> items) {
		if(listAdapter == null) {
			listAdapter = new SpaceListAdapter(this, R.layout.wonderfulmoment_activity_2, new ArrayList<ZmObject>(items));
			listView.setAdapter(listAdapter);
			listView.setOnItemClickListener(new AcquirementItemClickListener(this, items));
		} else {
			listAdapter.setItems(new ArrayList<ZmObject>(items));
			listAdapter.notifyDataSetChanged();
		}
	}

	protected static final String tag = null;

}
