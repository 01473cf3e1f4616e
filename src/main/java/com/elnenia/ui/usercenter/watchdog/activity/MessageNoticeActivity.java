/*
 * Lists one kind of notice, chosen by the "activity_extra" string, in a pull-to-refresh list.
 * onCreate sets the title by type and marks the notices read for each type except "friendRequest".
 * It then shows the cached page from ListDataService or asks for a fresh one. Each request is
 * bracketed by a progress dialog, which onRequestStart shows and onResponse dismisses. In
 * onResponse, a list result re-renders the adapter, and the other handled states reload the list
 * on success.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elnenia.R;
import com.elnenia.base.protocol.NoticeListProtocol;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.cache.ListDataService;
import com.elnenia.data.model.UserMessage;
import com.elnenia.data.model.PagedList;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ConfirmDialog;
import com.elnenia.ui.common.view.PullToRefreshListView;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.usercenter.watchdog.adapter.MessageNoticeAdapter;

import java.util.ArrayList;
import java.util.List;

public class MessageNoticeActivity extends BaseActivity {
	String noticeType;
	private List<UserMessage> notices = null;
	private MessageNoticeAdapter adapter = null;
	private ListView listView;
	ListDataService repository;

	PullToRefreshListView refreshList;

	PagedList<UserMessage> pagedResult;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.message_notice);
		// Must be present, since equals is called on it below. It selects the title, the read
		// marking, the cache and the loads.
		noticeType = getIntent().getStringExtra("activity_extra");

		refreshList = (PullToRefreshListView) findViewById(R.id.message_chat_list);
		listView = (ListView) refreshList.getRefreshableView();

		ZhimaTopbar topBar = (ZhimaTopbar) findViewById(R.id.topbar);

		LinearLayout leftView = (LinearLayout) View.inflate(this,
				R.layout.common_topbar_list_left, null);
		RelativeLayout rightView = (RelativeLayout) View.inflate(this,
				R.layout.common_topbar_list_right, null);

		topBar.setRightView(rightView);
		topBar.setLeftView(leftView);

		topBar.findViewById(R.id.top_bar_back).setOnClickListener(
				new FinishClickListener(this));

		TextView titleView = ((TextView) topBar
				.findViewById(R.id.top_bar_title));

		// A type outside these four leaves the title unchanged.
		if (noticeType.equals("friendRequest")) {
			titleView.setText(R.string.tab_name_watchdog_alert_friend);
		} else if (noticeType.equals("notice")) {
			titleView.setText(R.string.tab_name_watchdog_alert_notice);
		} else if (noticeType.equals("recomendSpace")) {
			titleView.setText(R.string.tab_name_watchdog_alert_space);
		} else if (noticeType.equals("system")) {
			titleView.setText(R.string.tab_name_watchdog_alert_system);
		}

		repository = ListDataService.getInstance(this);

		// Friend requests are not marked read when the screen opens.
		if (!noticeType.equals("friendRequest")) {
			repository.markNoticesRead(noticeType, this);
		}

		refreshList
				.setOnRefreshListener(new MessageNoticeRefreshListener(this));
		// A non-empty cache is shown at once without a request, and an empty one triggers
		// loadNotices.
		pagedResult = repository.getNoticeCache(noticeType);
		if (pagedResult.isEmpty()) {
			this.repository.loadNotices(this.noticeType, true, this);
		} else {
			renderNotices(pagedResult.getItems());
		}
	}

	/**
	 * Asks for confirmation. On confirm, both ids are handed to MessageNoticeActionCallback.
	 */
	static void showDeleteDialog(MessageNoticeActivity activity, long messageId,
			long userId) {
		ConfirmDialog dialog = new ConfirmDialog(activity,
				activity.findViewById(R.id.message_chat_list));
		dialog.setTitle(R.string.delete_dialog_title);
		dialog.setMessage(R.string.delete_dialog_message);
		dialog.setPositiveButton(R.string.delete_dialog_confirm);
		dialog.setNegativeButton(R.string.dialog_negative);
		dialog.setListener(new MessageNoticeActionCallback(activity,
				messageId, userId));
		dialog.show();
	}

	/**
	 * Builds the adapter and its two listeners only on the first call. After that it only asks the
	 * existing adapter to redraw.
	 */
	private void renderNotices(ArrayList<UserMessage> notices) {
		this.notices = notices;
		if (this.adapter == null) {
			this.adapter = new MessageNoticeAdapter(this,
					R.layout.message_list_item, this.notices);
			listView.setAdapter(this.adapter);
			adapter.setNoticeActionListener(new MessageCallback(this));
			adapter.setClickListener(new FriendRequestClickListener(this));

		} else {
			this.adapter.notifyDataSetChanged();
		}
	}

	@Override
	public final void onResponse(ProtocolHandlerBase result) {
		if (result.isRequestOk()) {
			// State 115 carries a NoticeListProtocol page. When its result is not ok, the server's
			// message is shown instead.
			if (result.getState() == 115) {

				if (result.isResultOk()) {
					NoticeListProtocol notices = (NoticeListProtocol) result;

					pagedResult = notices.getPagedList();
					renderNotices(pagedResult.getItems());
					this.refreshList.setReachedEnd(pagedResult.isReachedEnd());
				} else {
					ToastUtil.show(this,
							result.getResultMessage());

				}
				// Runs whether or not the result was ok, so the pull and load-more indicators
				// stop.
				this.refreshList.onRefreshComplete();
				this.refreshList.onLoadMoreComplete();

			} else if (result.getState() == 122
					|| result.getState() == 118
					|| result.getState() == 129) {

				// States 122, 118 and 129 share one path. Success reloads the notice list, and in
				// either case the server's message is shown.
				if (result.isResultOk()) {
					this.repository.loadNotices(this.noticeType, true, this);
					ToastUtil.show(this,
							result.getResultMessage());
				} else {
					ToastUtil.show(this,
							result.getResultMessage());
				}
			}
		} else {
			ToastUtil.show(this,
					R.string.common_progressdialog_noresult_text, Toast.LENGTH_SHORT);
			refreshList.resetState();

		}

		// Runs after every response, including states not handled above, to pair with showProgress
		// in onRequestStart.
		this.dismissProgress();

	}

	@Override
	public final void onRequestStart(ProtocolHandlerBase task) {
		showProgress("", "请稍等...");
	}
}
