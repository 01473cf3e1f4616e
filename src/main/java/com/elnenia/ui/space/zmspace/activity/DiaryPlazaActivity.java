/*
 * Lists plaza diaries under a hot or latest filter in a pull-to-refresh list. When
 * DiaryDataManager's cached page for a filter has items it is shown at once. Otherwise the page is
 * requested and shown when a successful state 134 or 135 response arrives. showDiaries keeps
 * diaryItems and the adapter on the same list, so a row tap reads the diary that row displays.
 * Tapping a row opens DiaryInfoActivity with the author id, the row position and the current
 * filter.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elnenia.R;
import com.elnenia.base.protocol.DiaryListResponse;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.cache.DiaryDataManager;
import com.elnenia.data.model.Diary;
import com.elnenia.data.model.PagedList;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.PopupActionSheet;
import com.elnenia.ui.common.view.PullToRefreshListView;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.diary.activity.DiaryInfoActivity;
import com.elnenia.ui.space.zmspace.adapter.CommentAdapter;
import com.elnenia.ui.space.zmspace.adapter.OnImageClickListener;
import com.elnenia.ui.space.zmspace.adapter.OnUserClickListener;

import java.util.ArrayList;

public class DiaryPlazaActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	PullToRefreshListView listView;
	private ListView innerListView;
	private CommentAdapter diaryAdapter;
	DiaryDataManager diaryStore;
	private PagedList<Diary> diaryPage;
	private ArrayList<Diary> diaryItems;
	/**
	 * Menu id of the current filter, starting at R.id.hot. It marks the checked item in the filter
	 * menu and decides the "plaza" extra sent on a row tap.
	 */
	int menuTitleRes = R.id.hot;
	/**
	 * Both listeners are created along with the activity and given to the adapter when it is first
	 * built.
	 */
	private OnUserClickListener itemListener = new DiaryPlazaUserListener(this);

	private OnImageClickListener actionListener = new DiaryPlazaPreviewListener(
			this);

	/**
	 * Wires the top bar's right button to onClick and its left button to DiaryPlazaBackListener,
	 * sets the refresh listener on the outer list and row taps on the inner ListView, then loads
	 * the hot filter.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.diary_plaza);

		final ZhimaTopbar topbar = (ZhimaTopbar) this
				.findViewById(R.id.zhima_topbar);
		LinearLayout topLeft = (LinearLayout) View.inflate(this,
				R.layout.topbar_left_item, null);
		RelativeLayout topRight = (RelativeLayout) View.inflate(this,
				R.layout.topbar_right_item, null);
		topbar.setRightView(topRight);
		topbar.setLeftView(topLeft);
		ImageView imgRight = (ImageView) topbar
				.findViewById(R.id.topbar_item_img);
		imgRight.setImageResource(R.drawable.blackmap_btn_editmessage);
		RelativeLayout btn_right_item = (RelativeLayout) topbar
				.findViewById(R.id.topbar_right_item);
		btn_right_item.setVisibility(View.VISIBLE);
		btn_right_item.setOnClickListener(this);
		RelativeLayout btn_item = (RelativeLayout) topbar
				.findViewById(R.id.topbar_left_item);
		btn_item.setOnClickListener(new DiaryPlazaBackListener(this));
		TextView textView = (TextView) topbar.findViewById(R.id.topbar_item_text);
		textView.setText(R.string.diary_tab_plaza);
		
		listView = (PullToRefreshListView) this
				.findViewById(R.id.message_recycle_list);
		innerListView = (ListView) listView.getRefreshableView();
		diaryStore = DiaryDataManager.getInstance(this);
		listView.setOnRefreshListener(new DiaryPlazaListRefreshListener(this));
		innerListView.setOnItemClickListener(this);
		loadDiaries("hot");
	}

	/**
	 * A cached page with items is shown at once and no request is sent. An empty page triggers
	 * requestDiaryPage with this activity as the listener, and onResponse shows the result.
	 */
	void loadDiaries(String filter) {
		diaryPage = diaryStore.getDiaryPage(filter);
		if (diaryPage.isEmpty()) {
			diaryStore.requestDiaryPage(filter, true, this);
		} else {
			showDiaries(diaryPage.getItems());
		}
	}

	private void showDiaries(ArrayList<Diary> diaries) {
		// Row taps read the shown list.
		diaryItems = diaries;
		// The adapter is built on the first call only; later calls swap its data and redraw.
		if (diaryAdapter == null) {
			diaryAdapter = new CommentAdapter(DiaryPlazaActivity.this,
					R.layout.diary_list_layout, diaries);
			innerListView.setAdapter(diaryAdapter);
			diaryAdapter.setUserClickListener(itemListener);
			diaryAdapter.setImageClickListener(actionListener);
		} else {
			diaryAdapter.setComments(diaries);
			diaryAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * When the request succeeds, responses with states other than 134 and 135 are ignored and the
	 * refresh indicators are left untouched. A failed request of any state shows a short error
	 * toast.
	 */
	@Override
	public final void onResponse(ProtocolHandlerBase protocol) {
		if (protocol.isRequestOk()) {
			// 忽略非当前协议请求的响应
			if ((protocol.getState() == 134)
					|| (protocol.getState() == 135)) {
				if (protocol.isResultOk()) {
					diaryPage = ((DiaryListResponse) protocol).getPagedList();
					showDiaries(diaryPage.getItems());
					// Tells the list whether more pages remain to be loaded.
					listView.setReachedEnd(diaryPage.isReachedEnd());
				} else {
					ToastUtil.show(DiaryPlazaActivity.this,
							protocol.getResultMessage());
				}
				// Both indicators are reset after a success or a server-side failure. They are also
				// reset when the request itself fails.
				listView.onRefreshComplete();
				listView.onLoadMoreComplete();
			}
		} else {
			ToastUtil.show(DiaryPlazaActivity.this, R.string.tx_protocol_error, Toast.LENGTH_SHORT);
			listView.onRefreshComplete();
			listView.onLoadMoreComplete();
		}
	}


	/**
	 * Only defers to the base class; unlike the edit screens, this screen opens no loading dialog
	 * of its own.
	 */
	@Override
	public final void onRequestStart(ProtocolHandlerBase protocol) {
		super.onRequestStart(protocol);
	}

	/**
	 * Opens a row only when position lies inside diaryItems and the item there is not null. A
	 * diary without a user sends -1 as "user_Id".
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (!diaryItems.isEmpty() && position < diaryItems.size()
				&& (diaryItems.get(position) != null)) {
			Intent intent = new Intent(this, DiaryInfoActivity.class);
			intent.putExtra("user_Id", diaryItems.get(position).getUser() == null ? -1
					: diaryItems.get(position).getUser().getId());
			intent.putExtra("position", position);
			// the position is on the plaza's page of the chosen filter, not in the author's list
			intent.putExtra("plaza", menuTitleRes == R.id.latest ? "new" : "hot");
			startActivity(intent);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		
		// Opens the filter menu from R.menu.diary_filter_type. The choice is handled by
		// DiaryPlazaTabListener.
		case R.id.topbar_right_item:
			PopupActionSheet menu = new PopupActionSheet(this);
			menu.setCheckedItemId(menuTitleRes);
			menu.setMenuResource(R.menu.diary_filter_type);
			menu.setOnItemClickListener(new DiaryPlazaTabListener(
					this));
			menu.show(view);
			break;
		}
	}
}
