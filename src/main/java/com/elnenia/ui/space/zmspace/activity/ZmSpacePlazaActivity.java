/*
 * Shows a list of posts under three tabs, each fed by a different data call. Tab 1 asks
 * ShareManager for the "new" plaza tab of this object's type and owner. Tab 2 asks ShareManager
 * for the nearby plaza. Tab 3 asks DataManager for the object's secondary objects. Nothing in
 * onCreate starts a load; a request begins only on a tab click and reports back through
 * onRequestStart and onResponse, which append rows to listView.items, manage the footer and switch
 * between the list and the empty view. The requesting flag set in onClick and cleared at the end
 * of onResponse makes clicks a no-op while a request is pending.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.data.cache.DataManager;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.cache.ShareManager;
import com.elnenia.data.model.ZmEntity;
import com.elnenia.data.model.ZmObject;
import com.elnenia.data.model.ZmSpaceKind;
import com.elnenia.data.model.PagedList;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.CustomListView;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.image.TitleBarHelper;
import com.elnenia.base.protocol.ListProtocol;
import com.elnenia.base.protocol.ProtocolHandlerBase;

import java.util.ArrayList;

/**
 * 空间广场
 */
public class ZmSpacePlazaActivity extends BaseActivity implements View.OnClickListener{
	private TextView tabFirst;
	private TextView tabSecond;
	private TextView tabThird;
	CustomListView<ZmEntity> listView;
	//数据源
	private ArrayList<ZmEntity> dataList;
	boolean loading;
	boolean refreshing;
	boolean firstLoad = true;
	// 接口调用中标记
	private boolean requesting;
	//切换的标记
	int currentTab = 1;
	private long userId;
	//对象类型
	private int objectType;
	private long ownerId;
	private ZmSpaceKind spaceInfo;
	private ZmObject zmObject;
	private View emptyView;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_zmspace_plaza);
		// When the extra is missing the id is -1; if no object is found, zmObject stays null and
		// objectType and ownerId stay 0, and those defaults are what later loads send.
		long zmObjectId = getIntent().getLongExtra("activity_extra", -1L);
		zmObject = DiaryManager.getInstance(this).getDiaryById(zmObjectId);
		if (zmObject != null) {
			this.spaceInfo = zmObject.getSpaceKind();
			objectType = zmObject.getType();
			if (spaceInfo != null) {
				// ownerId is set only when the object has a space kind; otherwise it stays 0.
				ownerId = spaceInfo.computeId();
			}
			userId = zmObject.getCityId();
		}
		TitleBarHelper.setup(this, "广场", 8, null);
		tabFirst = (TextView) findViewById(R.id.first);
		tabSecond = (TextView) findViewById(R.id.second);
		tabThird = (TextView) findViewById(R.id.third);
		listView = (CustomListView<ZmEntity>) findViewById(R.id.custom_list);
		emptyView =  findViewById(R.id.empty);
		
		
		tabFirst.setOnClickListener(this);
		tabSecond.setOnClickListener(this);
		tabThird.setOnClickListener(this);
		
		listView.initialize();
		listView.setVisibility(View.GONE);
		dataList = new ArrayList<ZmEntity>();
		// The adapter is bound to listView.items, not dataList, so the clear() calls in the load
		// methods and the appends in onResponse are what change the visible rows.
		listView.setDataAdapter(new PlazaListAdapter(this, this, R.layout.activity_zmspace_plaza_list_item, listView.items));
	}
	
	/**
	 * 获取最新的列表
	 * @param refresh 是否先清空列表
	 */
	void loadNewPosts(boolean refresh) {
		// Clearing matters to onResponse: its copy loop starts at the current row count, so an
		// emptied list takes every returned item from index 0.
		if (refresh) {
			listView.items.clear();
		}
		ShareManager.getInstance(this).fetchPlazaTab(objectType,
				ownerId, "new", refresh, this);
	}

	/**
	 * 获取第二个标签的列表
	 * @param refresh 是否先清空列表
	 */
	void loadHotPosts(boolean refresh) {
		if (refresh) {
			listView.items.clear();
		}
		ShareManager.getInstance(this).fetchNearbyPlaza(objectType, refresh,
				this);
	}
	
	/**
	 * 获取第三个标签的列表
	 * @param refresh 是否先清空列表
	 */
	final void loadFollowPosts(boolean refresh) {
		if (refresh) {
			listView.items.clear();
		}
		DataManager.getInstance(this).requestSecondZmObjects(zmObject, refresh, this);
	}

	@Override
	public void onClick(View v) {
		if (requesting) {
			
		}else {
			switch (v.getId()) {
			case R.id.first:
				// Each case records the tab, starts a refreshing load and marks a request as
				// pending until onResponse clears the flag.
				currentTab = 1;
				loadNewPosts(true);
				requesting = true;
				break;
			case R.id.second:
				currentTab = 2;
				loadHotPosts(true);
				requesting = true;
				break;
			case R.id.third:
				currentTab = 3;
				loadFollowPosts(true);
				requesting = true;
				break;

			default:
				break;
			}
		}
	}
	

	/**
	 * 请求回调 记得关闭进度条
	 */
	@Override
	public final void onRequestStart(ProtocolHandlerBase request) {
		showProgress("", "请稍等");
		loading = false;
		refreshing = false;
		emptyView.setVisibility(View.GONE);
	}

	/**
	 * 网络请求
	 */
	@Override
	public final void onResponse(ProtocolHandlerBase request) {
		if (request.isRequestOk()) {
			ListProtocol blListProtocol = (ListProtocol) request;
			if (blListProtocol.isResultOk()) {
				// A result code of 1 adds no rows; it only drops the footer and redraws what is
				// already listed.
				if (request.getResultCode() == 1) {
					listView.removeFooter();
					listView.notifyDataSetChanged();
				}else{
					PagedList pagedList = blListProtocol.getPagedList();
					ArrayList list = pagedList.getItems();
					// Copies only the returned items beyond those already shown. With 10 rows
					// listed and 18 returned, indices 10 to 17 are appended.
					for (int index = listView.items.size(), size = list.size(); index < size; index++) {
						listView.items.add((ZmEntity) list.get(index));
					}
					//如果获取数量较少则认为没有下页了
					if (list.size() < 8) {
						listView.removeFooter();
					}
					listView.notifyDataSetChanged();
					if (pagedList.isReachedEnd()) {
						loading = true;
						listView.removeFooter();
					}
				}
			}
			
			if (listView.items.size() ==0) {
				listView.setVisibility(View.GONE);
			}
			listView.setVisibility(View.VISIBLE);
		}else{
			// On a failed request the footer is removed and rows already listed stay.
			listView.removeFooter();
			ToastUtil.show(getApplicationContext(), R.string.network_error);
		}
		// Checked after both branches, so an empty list ends with the empty view shown whether the
		// request succeeded or failed.
		if (listView.items.size() ==0) {
			listView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		}
		// Cleared on every path so the next tab click is accepted.
		requesting = false;
		dismissProgress();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		loading = false;
		refreshing = false;
	}
	
}
