/*
 * Displays a pull-to-refresh grid of album entries (CommentItem) for one cached object, whose id
 * arrives in the "activity_extra" extra. onCreate finds the object in DiaryManager and uses its
 * cached replies page if that page has items; otherwise it requests them. The state-13 reply in
 * onResponse stores the new page and redraws through showAlbums. showAlbums builds the adapter on
 * first use and later only replaces its items. When the object is missing, the activity stays open
 * with an empty grid and a toast chosen by network status.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.network.NetworkStatus;
import com.elnenia.base.protocol.GetZMObjectAlbumListProtocol;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.CommentItem;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.PullToRefreshGridView;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.space.adapter.AlbumListAdapter;

import java.util.List;

public class AlbumActivity extends BaseActivity {
	
	PullToRefreshGridView pullGridView;
	private GridView gridView;
	ZmObject album;
	com.elnenia.data.cache.DiaryManager diaryManager;
	private com.elnenia.data.model.PagedList<com.elnenia.data.model.CommentItem> albumPage;
	/**
	 * Item list of albumPage taken at the last showAlbums call. The adapter holds this list.
	 */
	private List<CommentItem> albums;
	private AlbumListAdapter albumAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.album_activity);
		
		pullGridView = (PullToRefreshGridView)findViewById(R.id.grid);
		gridView = (GridView)pullGridView.getRefreshableView();
		
		ZhimaTopbar topbar = (ZhimaTopbar)findViewById(R.id.topbar);
		LinearLayout leftView = (LinearLayout)View.inflate(this,R.layout.topbar_base_left, null);
		topbar.setLeftView(leftView);
		
		View close = topbar.findViewById(R.id.left);
		close.setOnClickListener(new AlbumCloseListener(this));
		TextView title = (TextView)topbar.findViewById(R.id.title);
		title.setText(R.string.title_album);
		
		diaryManager = DiaryManager.getInstance(this);
		
		Intent intent = getIntent();
		long itemId = intent.getLongExtra("activity_extra", -1);
		album = diaryManager.getDiaryById(itemId);
		
		if(album != null) {
			// Replies are keyed by the object's computeId(), not by the raw id from the intent.
			albumPage = diaryManager.getReplies(album.computeId());
			if(albumPage.isEmpty()) {
				diaryManager.fetchReplies(album, false, this);
			}
			else {
				showAlbums();
			}
			
			// The refresh and item-click listeners are installed only when the object exists, so a
			// missing object leaves a grid with no listeners.
			pullGridView.setOnRefreshListener(new AlbumRefreshListener(this));
			gridView.setOnItemClickListener(new AlbumItemClickListener(this));
		}
		else {
		    // Connected but not found shows the not-ready toast, and offline shows the no-network
		    // toast. In both cases the activity is not finished.
		    if(NetworkStatus.isConnected())
		        ToastUtil.show(this, R.string.toast_not_ready, 0);
		    else
		        ToastUtil.show(this, R.string.toast_no_network, 0);
		}
	}
	
	private void showAlbums() {
		albums = albumPage.getItems();
		if(albumAdapter == null) {
			albumAdapter = new AlbumListAdapter(this, R.layout.album_list_item, albums);
			gridView.setAdapter(albumAdapter);
		}
		else {
			albumAdapter.setItems(albums);
			albumAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public final void onRequestStart(ProtocolHandlerBase request) {
	}

	@Override
	public final void onResponse(ProtocolHandlerBase response) {
		if(response.isRequestOk()) {
			// Only state-13 replies, cast to GetZMObjectAlbumListProtocol, change the grid.
			if(response.getState() == 13) {
				if(response.isResultOk()) {
					GetZMObjectAlbumListProtocol protocol = (GetZMObjectAlbumListProtocol)response;
					albumPage = protocol.getPagedList();
					showAlbums();
					pullGridView.setReachedEnd(albumPage.isReachedEnd());
				}
				// Completion runs for every state-13 reply, whether or not the result is OK, so
				// the pull view leaves its loading state.
				pullGridView.onRefreshComplete();
				pullGridView.onLoadMoreComplete();
			}
		}
		else {
		    // Any failed request, whatever its state, shows the network toast and resets the pull
		    // view.
		    ToastUtil.show(this, R.string.toast_no_network, 0);
            pullGridView.resetState();
		}
		
	}

}
