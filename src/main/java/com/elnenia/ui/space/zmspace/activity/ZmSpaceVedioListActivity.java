/*
 * Shows a grid of a space object's images and videos, fetched from the server through
 * SpaceImageVideoListProtocol. onCreate finds the object by the intent id and, when it is found,
 * starts a refreshing load. loadVideos hands the same pageResult instance to every request, and
 * onResponse reads the filled list back for state 60. The grid's adapter is created on the first
 * good response and updated in place after that.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.Toast;

import com.elnenia.R;
import com.elnenia.base.exception.NetworkToast;
import com.elnenia.base.lookup.SpaceTypeLookup;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.base.protocol.SpaceImageVideoListProtocol;
import com.elnenia.data.cache.DataManager;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.ImageVideoItem;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.PullToRefreshGridView;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.image.TitleBarHelper;
import com.elnenia.ui.space.zmspace.adapter.PhotoAdapter;

import java.util.ArrayList;

/**
 * 影像列表
 */
public class ZmSpaceVedioListActivity extends BaseActivity {

	private ZmObject zmObject;
	PullToRefreshGridView gridContainer;
	private PhotoAdapter videoAdapter;
	private GridView gridView;
	private DataManager spaceManager;
	private DiaryManager zmSpaceManager;
    // 服务器返回的分页数据
    private PagedList<ImageVideoItem> pageResult;
	
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_zmspace_vedio_list);
		zmSpaceManager = DiaryManager.getInstance(this);
		spaceManager = DataManager.getInstance(this);
		Intent intent = this.getIntent();
		long spaceId = intent.getLongExtra("activity_extra", -1L);
		zmObject = zmSpaceManager.getDiaryById(spaceId);
		gridContainer = (PullToRefreshGridView) findViewById(R.id.grid_view_container);
		gridView = (GridView) gridContainer.getRefreshableView();
		if (zmObject != null) {
			// Without a cached object no refresh listener is set and no load starts, so the grid
			// stays empty and only a network toast appears.
			gridContainer.setOnRefreshListener(new EmptyRefreshListener(this));
			loadVideos(true);
		} else {
			NetworkToast.checkNetworkAndToast(getApplicationContext());
		}
		TitleBarHelper.setup(this, "影像列表", 8, null);
	}

	// 请求影像列表 (state 60); the protocol fills pageResult.
	void loadVideos(boolean refresh) {
		// Created once and reused, so each protocol call writes into the same paged list that
		// onResponse later reads.
		if (pageResult == null) {
			pageResult = new PagedList<ImageVideoItem>();
		}
		// zmObject must be non-null here, because its space type and id are read to build the
		// request.
		new SpaceImageVideoListProtocol(this, refresh, pageResult, this).requestImageVideos(
				SpaceTypeLookup.getSpaceTypeName(zmObject.getSpaceType()), zmObject.getZmObjectId());
	}

	@Override
	public final void onResponse(ProtocolHandlerBase request) {
		if (request.isRequestOk()) {
			if (request.getState() == 60 && request.isResultOk()) {
				SpaceImageVideoListProtocol videoProtocol = (SpaceImageVideoListProtocol) request;
				pageResult = videoProtocol.getPagedList();
				ArrayList<ImageVideoItem> vediods = pageResult.getItems();
				// The adapter and its item click listener are set up once; later responses replace
				// the adapter's items and redraw.
				if (videoAdapter == null) {
					videoAdapter = new PhotoAdapter(this,
							R.layout.activity_zmspace_vedio_single_item,
							vediods);
					gridView.setAdapter(videoAdapter);
					// 设置事件监听
					gridView.setOnItemClickListener(new PhotoItemClickListener(this, vediods));
				} else {
					videoAdapter.setItems(vediods);
					videoAdapter.notifyDataSetChanged();
				}
				gridContainer.setReachedEnd(pageResult.isReachedEnd());
			}
			// Runs for every request that got a response, whatever its state, so the
			// pull-to-refresh view always leaves its loading mode.
			gridContainer.onRefreshComplete();
			gridContainer.onLoadMoreComplete();
		} else {
			ToastUtil.show(this, R.string.network_error, Toast.LENGTH_SHORT);
			// A failed request resets the pull view instead of completing it; the dialog is closed
			// on both paths below.
			gridContainer.resetState();
		}
		dismissProgress();
	}
	
	@Override
	public final void onRequestStart(ProtocolHandlerBase request) {
		showProgress("", "正在加载...");
	}
	
}
