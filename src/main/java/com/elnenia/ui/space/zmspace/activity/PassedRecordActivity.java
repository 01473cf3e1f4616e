/*
 * Lists the visits recorded for one object in a pull-to-refresh grid. onCreate looks up the object
 * by the id in the intent. It then asks the data manager for its visit records, with this activity
 * as the listener that receives onRequestStart and onResponse. When the signed-in user owns the
 * object, a reply button is added to the topbar. Replies arrive in onResponse, which fills a
 * single grid adapter or refreshes it, and tells the refresh view whether more pages remain.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.elnenia.base.network.NetworkStatus;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.base.protocol.VisitedUserListProtocol;
import com.elnenia.data.cache.AccountManager;
import com.elnenia.data.cache.DataManager;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.ZmObject;
import com.elnenia.data.model.ZmObjectVisitedEntry;
import com.elnenia.R;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.PullToRefreshGridView;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.image.TitleBarHelper;
import com.elnenia.ui.space.zmspace.adapter.ImageTextAdapter;

import java.util.ArrayList;

public class PassedRecordActivity extends BaseActivity {
	private GridView gridView;
	private ImageTextAdapter adapter;
	private String title;
	private long objectId;
	PullToRefreshGridView refreshView;
	ZmObject passedRecord;
	ArrayList<ZmObjectVisitedEntry> records;
	private DiaryManager diaryManager = DiaryManager.getInstance(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_passedrecord);
		refreshView = (PullToRefreshGridView) findViewById(R.id.grid);
		gridView = (GridView) refreshView.getRefreshableView();
		diaryManager = DiaryManager.getInstance(this);
		Intent intent = getIntent();
		// The id is -1 when the intent does not carry one, and getDiaryById is still called with
		// that value.
		objectId = intent.getLongExtra("activity_extra", -1);
		title = intent.getStringExtra("title");
		// An empty or missing title falls back to the default header text.
		if (TextUtils.isEmpty(title)) {
			title = getText(R.string.zhima_blue_headerbar_pereson_main).toString();
		}
		refreshView.setOnRefreshListener(new PassedRecordRefreshListener(this));

		gridView.setOnItemClickListener(new PassedRecordItemClickListener(this));
		passedRecord = diaryManager.getDiaryById(objectId);
		// No request is sent when the object is not found. Instead, a toast asks a connected user
		// to retry or tells an offline user about the network.
		if (passedRecord != null) {
			DataManager.getInstance(this).requestVisitedRecords(passedRecord, true, this);
		} else {
			if (NetworkStatus.isConnected()) {
				ToastUtil.show(this, R.string.zhima_retryerror, Toast.LENGTH_SHORT);
			} else {
				ToastUtil.show(this, R.string.zhima_networkerror, Toast.LENGTH_SHORT);
			}
		}
		TitleBarHelper.setup(this, title, View.GONE, null);
		// The reply button needs both things: the object must be owned by the user, and the
		// account must be logged in.
		if (passedRecord != null && passedRecord.isOwner()
				&& AccountManager.getInstance(PassedRecordActivity.this).isLoggedIn()) {
			ZhimaTopbar topbar = getTopbar();

			View view = View.inflate(this, R.layout.right_imagebutton_item, null);
			RelativeLayout addButton = (RelativeLayout) view
					.findViewById(R.id.buttonContainer);
			((ImageView) view.findViewById(R.id.buttonIcon))
					.setImageResource(R.drawable.icon_unreply_selector);
			addButton.setOnClickListener(new PassedRecordReplyListener(PassedRecordActivity.this));
			addButton.setVisibility(View.VISIBLE);

			topbar.setRightVisible(true);
			topbar.setRightView(view);
		}
	}

	@Override
	public final void onRequestStart(ProtocolHandlerBase protocol) {
		super.onRequestStart(protocol);
		showProgress("", "请稍等...");
	}

	@Override
	public final void onResponse(ProtocolHandlerBase protocol) {
		super.onResponse(protocol);
		if (protocol.isRequestOk()) {
			// Only replies in state 62 are read as visit lists. Replies in other states still end
			// the refresh further down.
			if (protocol.getState() == 62) {
				if (protocol.isResultOk()) {
					VisitedUserListProtocol visitedProtocol = (VisitedUserListProtocol) protocol;
					PagedList<ZmObjectVisitedEntry> viewedUserList = visitedProtocol.getPagedList();
					// records is replaced with the list from the reply, not added to.
					records = viewedUserList.getItems();
					// The adapter is built on the first reply. Later replies swap its items and
					// notify the grid.
					if (adapter == null) {
						adapter = new ImageTextAdapter(this, R.layout.drivestroke_gridview_item2,
								records);
						gridView.setAdapter(adapter);
					} else {
						adapter.setItems(records);
						adapter.notifyDataSetChanged();
					}
					// The refresh view is told whether the server's list has ended, which controls
					// whether more can be loaded.
					refreshView.setReachedEnd(viewedUserList.isReachedEnd());
				}
			}
			// Both the refresh and the load-more indicators are cleared for any reply that reached
			// the server, whatever its state or result.
			refreshView.onRefreshComplete();
			refreshView.onLoadMoreComplete();
		} else {
			ToastUtil.show(this, R.string.zhima_networkerror);
			// When the request fails, the refresh view is reset instead of being marked complete.
			refreshView.resetState();
		}
		// The progress shown in onRequestStart is dismissed on every path.
		dismissProgress();
	}
}
