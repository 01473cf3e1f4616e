/*
 * Shows a diary entry's replies as an image grid with pull-to-refresh. onCreate reads the entry
 * from the cache by the intent's extra id and shows its cached replies. If there are none, it asks
 * DiaryManager to fetch them with this activity as the callback. onResponse handles the state 13
 * answer by replacing the grid contents and recording whether the end was reached.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.protocol.GetZMObjectAlbumListProtocol;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.CommentItem;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.PullToRefreshGridView;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.space.adapter.SpaceVideoAdapter;

import java.util.ArrayList;

public class SpaceImageShowListActivity extends BaseActivity {
    PullToRefreshGridView refreshGrid;
    ZmObject item;
    private GridView gridView;
    // 适配器
    SpaceVideoAdapter adapter;
    private PagedList<CommentItem> listResult;
    DiaryManager diaryManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_zhimapicture_album_list);
        refreshGrid = (PullToRefreshGridView) findViewById(R.id.refresh_container);
        gridView = (GridView) refreshGrid.getRefreshableView();
        ZhimaTopbar topbar = (ZhimaTopbar) this.findViewById(R.id.zhima_title_bar);
        topbar.setLeftView((LinearLayout) View.inflate(this, R.layout.view_titlebar_left, null));
        topbar.findViewById(R.id.down_right_btn).setOnClickListener(new SpaceImageShowListCloseListener (this));
        ((TextView) topbar.findViewById(R.id.title_text)).setText(R.string.picture_title);
        Intent i = getIntent();
        long extraId = i.getLongExtra("activity_extra", -1);
        // The entry must be in the cache, since computeId is called on it without a null check.
        item = DiaryManager.getInstance(this).getDiaryById(extraId);
        diaryManager = DiaryManager.getInstance(this);
        // Replies are looked up by the entry's computeId, not by the raw extra id.
        listResult = diaryManager.getReplies(item.computeId());
        if (listResult.isEmpty()) {
            diaryManager.fetchReplies(item, true, this);
        } else {
            showItems(listResult.getItems());
        }

        gridView.setOnItemClickListener(new SpaceImageShowItemClickListener (this));
        refreshGrid.setOnRefreshListener(new SpaceImageShowRefreshListener (this));
    }

    @Override
    public final void onRequestStart(ProtocolHandlerBase protocolhandlerbase) {
        super.onRequestStart(protocolhandlerbase);
    }

    @Override
    public final void onResponse(ProtocolHandlerBase protocolhandlerbase) {
        // The refresh and load-more indicators are ended only for state 13 on a successful
        // request, or for any failed request. A successful request with another state leaves them
        // untouched, and failures show no toast.
        if (protocolhandlerbase.isRequestOk()) {
            if (protocolhandlerbase.getState() == 13) {
                // A bad state 13 result keeps the previous items but still ends both indicators.
                if (protocolhandlerbase.isResultOk()) {
                    GetZMObjectAlbumListProtocol lp = (GetZMObjectAlbumListProtocol) protocolhandlerbase;
                    listResult = lp.getPagedList();
                    showItems(listResult.getItems());
                    // 记住最后一次拉取数据的结果
                    refreshGrid.setReachedEnd(listResult.isReachedEnd());
                }
                refreshGrid.onRefreshComplete();
                refreshGrid.onLoadMoreComplete();
            }
        } else {
            refreshGrid.onRefreshComplete();
            refreshGrid.onLoadMoreComplete();
        }
    }

    /**
     * The adapter is created on the first call with the given list and reused later through
     * setItems and notifyDataSetChanged.
     */
    private void showItems(ArrayList<CommentItem> items) {
        if (adapter == null) {
            adapter = new SpaceVideoAdapter(this, R.layout.listitem_zmobject_picture_image, items);
            gridView.setAdapter(adapter);
        } else {
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }
    }

}
