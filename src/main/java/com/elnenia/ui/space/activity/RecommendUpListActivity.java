/*
 * Shows the ZmObject list that DataManager holds for a cached diary entry, in a pull-to-refresh
 * grid. onCreate needs the entry from the cache, shows the cached list if it has items and
 * otherwise requests it. onResponse handles the state 22 answer by replacing the grid's list and
 * recording whether the end was reached. The adapter is created on the first showItems call and
 * reused afterwards.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.base.protocol.ZmObjectListProtocol;
import com.elnenia.data.cache.DataManager;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.PullToRefreshGridView;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.space.adapter2.SpaceListAdapter;

import java.util.ArrayList;

public class RecommendUpListActivity extends BaseActivity {

    // 推荐成员数据

    PullToRefreshGridView refreshGrid;
    private GridView gridView;
    // 推荐成员的适配器
    SpaceListAdapter adapter;

    private ZmObject item;
    long ownerId;
    int ownerType;
    long extraId;
    /**
     * Holds the cached list at first and is replaced by the page of each successful state 22
     * response.
     */
    private PagedList<ZmObject> listResult;
    DataManager dataService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_space_filter_header);
        Intent i = getIntent();
        // A missing extra gives -1, which is still passed to getDiaryById.
        extraId = i.getLongExtra("activity_extra", -1);
        // The entry must be cached: its object id, space type and owner flag are read here without a
        // null check. ownerType holds the entry's space type.
        item = DiaryManager.getInstance(this).getDiaryById(extraId);
        ownerId = item.getZmObjectId();
        ownerType = item.getSpaceType();
        refreshGrid = (PullToRefreshGridView) findViewById(R.id.refresh_container);
        gridView = (GridView) refreshGrid.getRefreshableView();
        ZhimaTopbar topbar = (ZhimaTopbar) findViewById(R.id.zhima_title_bar);
        topbar.setLeftView((LinearLayout) View.inflate(this,
                R.layout.view_titlebar_left, null));
        topbar.setRightView((RelativeLayout) View.inflate(this,
                R.layout.view_titlebar_right, null));
        ((ImageView) topbar.findViewById(R.id.brower_icon_second))
                .setImageResource(R.drawable.icon_close);
        // The first icon is visible only for the owner, but its click listener is attached in both
        // cases.
        if (item.isOwner()) {
            topbar.findViewById(R.id.brower_icon_first).setVisibility(
                    View.VISIBLE);
        } else {
            topbar.findViewById(R.id.brower_icon_first).setVisibility(
                    View.GONE);
        }
        topbar.findViewById(R.id.brower_icon_first).setOnClickListener(
                new RecommendUpListAddListener(this));
        topbar.findViewById(R.id.down_right_btn).setOnClickListener(
                new RecommendUpListCloseListener(this));
        ((TextView) topbar.findViewById(R.id.title_text))
                .setText(R.string.rec_member);

        // Cache first. An empty cached list triggers requestZmObjectsByObject, and its response arrives as
        // state 22.
        dataService = DataManager.getInstance(this);
        listResult = dataService.getZmObjects(item);
        if (listResult.isEmpty()) {
            dataService.requestZmObjectsByObject(item, false, this);
        } else {
            ArrayList<ZmObject> items = listResult.getItems();
            // If the cached list starts with an entry whose object id is -1, that entry is removed
            // before display. The list is non-empty in this branch, so get(0) is valid.
            if (items.get(0).getZmObjectId() == -1L) {
                items.remove(0);
            }
            showItems(listResult.getItems());
        }

        // The refresh and item-click listeners are attached after the first display. Each is built
        // with this activity.
        refreshGrid.setOnRefreshListener(new RecommendUpListRefreshListener(
                this));

        gridView.setOnItemClickListener(new RecommendUpListItemClickListener(
                this));
    }

    /**
     * The given list is handed to the adapter as it is. The adapter is built on the first call,
     * and later calls swap its items with setItems and notifyDataSetChanged.
     */
    private void showItems(ArrayList<ZmObject> items) {
        if (adapter == null) {
            adapter = new SpaceListAdapter(this, R.layout.listitem_zmobject,
                    items);
            gridView.setAdapter(adapter);
        } else {
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Delegates unchanged to BaseActivity.
     */
    @Override
    public final void onRequestStart(ProtocolHandlerBase protocolhandlerbase) {
        super.onRequestStart(protocolhandlerbase);
    }

    @Override
    public final void onResponse(ProtocolHandlerBase protocolhandlerbase) {
        dismissProgress();
        // Any successful request ends both the refresh and load-more indicators, whatever its
        // state. States other than 22 change nothing else. A failed request toasts and resets the
        // grid.
        if (protocolhandlerbase.isRequestOk()) {
            if (protocolhandlerbase.getState() == 22) {// 成员拉取成员的处理
                if (protocolhandlerbase.isResultOk()) {
                    ZmObjectListProtocol lp = (ZmObjectListProtocol) protocolhandlerbase;
                    listResult = lp.getPagedList();
                    listResult.isEmpty();
                    showItems(listResult.getItems());
                    // 记住最后一次拉取数据的结果
                    refreshGrid.setReachedEnd(listResult.isReachedEnd());
                } else {
                    // On a bad result the server message is toasted and the previous items stay on
                    // screen.
                    ToastUtil.show(getApplicationContext(),
                            protocolhandlerbase.getResultMessage());
                }
            }
            refreshGrid.onRefreshComplete();
            refreshGrid.onLoadMoreComplete();
        } else {
            ToastUtil.show(this, R.string.txt_request_failed, 0);
            refreshGrid.resetState();
        }
    }

}
