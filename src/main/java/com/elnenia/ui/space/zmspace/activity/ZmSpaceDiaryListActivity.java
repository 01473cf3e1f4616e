/*
 * Shows a space's diary list. onCreate looks up the space from the key in the intent and closes
 * the screen when none is found. It then builds the title bar and the pull-to-refresh list, and
 * asks the server for diaries only when the cache holds none. onResume redraws from the cache and
 * onResponse redraws from a state-106 reply. Both go through showDiaries, which reuses one list
 * and one adapter.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.elnenia.R;
import com.elnenia.base.protocol.DiaryListResponse;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.cache.DiaryDataManager;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.CoupleInfo;
import com.elnenia.data.model.Diary;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.PullToRefreshListView;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.image.TitleBarHelper;
import com.elnenia.ui.space.couples.adapter.DiaryListAdapter;

import java.util.ArrayList;

/**
 * 空间的日志列表: the space comes by its key in "activity_extra"; the cached diaries show on every
 * resume, an empty cache is requested (state 106). The owner gets an add button for a new diary.
 */
public class ZmSpaceDiaryListActivity extends BaseActivity {
	ZmObject spaceInfo;
	DiaryDataManager diaryLoader;
	PullToRefreshListView listView;
	private ListView diaryList;
	private DiaryListAdapter adapter;
	private ArrayList<Diary> diaries = new ArrayList<Diary>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zmspace_diary_list_activity);
		// -1 is used when the extra is absent. Whatever the key, a null lookup closes the screen
		// before any other field is set, so the later methods can rely on spaceInfo being
		// non-null.
		long key = getIntent().getLongExtra("activity_extra", -1);
		spaceInfo = DiaryManager.getInstance(this).getDiaryById(key);
		if (spaceInfo == null) {
			finish();
			return;
		}
		diaryLoader = DiaryDataManager.getInstance(this);
		View addButton = View.inflate(this, R.layout.zmspace_diary_list_add, null);
		addButton.setOnClickListener(new DiaryAddListener(this));
		TitleBarHelper.setup(this, getString(R.string.zmspace_diary_list_title),
				spaceInfo.isOwner() ? View.VISIBLE : View.GONE, addButton);
		listView = (PullToRefreshListView) findViewById(R.id.diary_list);
		diaryList = (ListView) listView.getRefreshableView();
		listView.setOnRefreshListener(new DiaryRefreshListener(this));
		diaryList.setOnItemClickListener(new DiaryItemClickListener(this, diaries));
		// A request goes out only for an empty cache. A non-empty cache is drawn by onResume,
		// which runs after onCreate.
		if (diaryLoader.getDiaries(spaceInfo.getZmObjectId(), true).isEmpty()) {
			diaryLoader.requestDiaries(spaceInfo, true, this);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// 缓存的日志，从这里写的新日志也在其中（DiaryEditActivity放在最前面）
		PagedList<Diary> cached = diaryLoader.getDiaries(spaceInfo.getZmObjectId(), true);
		if (!cached.isEmpty()) {
			showDiaries(cached);
		}
	}

	private void showDiaries(PagedList<Diary> page) {
		// The click listener holds this same list, so it is refilled in place.
		diaries.clear();
		diaries.addAll(page.getItems());
		// The adapter is made once, on the first non-empty page, and later pages only notify it. A
		// CoupleInfo space is handed to it; any other space is passed as null.
		if (adapter == null) {
			adapter = new DiaryListAdapter(this, R.layout.diary_list_item, diaries,
					spaceInfo instanceof CoupleInfo ? (CoupleInfo) spaceInfo : null);
			diaryList.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
		listView.setReachedEnd(page.isReachedEnd());
	}

	@Override
	public void onRequestStart(ProtocolHandlerBase protocol) {
		super.onRequestStart(protocol);
		showProgressById(null, R.string.waiting);
	}

	@Override
	public void onResponse(ProtocolHandlerBase protocol) {
		super.onResponse(protocol);
		dismissProgress();
		if (protocol.isRequestOk()) {
			// Only state 106, the diary list, changes the list. Any other successful response just
			// ends the pull below. A failed result shows the server's message instead.
			if (protocol.getState() == 106) {
				if (protocol.isResultOk()) {
					showDiaries(((DiaryListResponse) protocol).getPagedList());
				} else {
					ToastUtil.show(this, protocol.getResultMessage());
				}
			}
			// Both the top-refresh and the load-more states are ended, since either kind of pull
			// may have started the request.
			listView.onRefreshComplete();
			listView.onLoadMoreComplete();
		} else {
			// After a network failure the pull view is reset rather than completed.
			ToastUtil.show(this, R.string.network_error);
			listView.resetState();
		}
	}
}
