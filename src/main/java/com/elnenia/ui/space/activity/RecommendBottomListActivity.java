/*
 * Shows ZmObject records in a pull-to-refresh grid for a diary entry found in the cache by the
 * intent's extra id. If the entry is not cached, it is fetched by its zmid instead. onCreate reads
 * the entry's ids, sets up the top bar and grid, and only then calls loadData, which chooses one
 * of two DataManager requests based on sourceType. Responses come back through onResponse as state
 * 24 or 22. Either one copies the returned page into the items list shared with the adapter and
 * updates the grid's end-of-list flag.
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
import com.elnenia.base.location.LocationService;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.base.protocol.ZmObjectRecordsProtocol;
import com.elnenia.base.protocol.ZmObjectListProtocol;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.data.cache.DataManager;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.AccountInfo;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.common.view.PullToRefreshGridView;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.space.adapter2.SpaceListAdapter;

import java.util.ArrayList;

public class RecommendBottomListActivity extends BaseActivity {

    // 推荐成员数据
    PullToRefreshGridView refreshGrid;
    private GridView gridView;
    AccountInfo currentUser;
    SpaceListAdapter adapter;// 推荐成员的适配器
    int pageNo;// 页码
    private ArrayList<ZmObject> items;// 推荐列表
    ZmObject item;
    String sourceType;
    long ownerId;// 用户ID
    long extraId;// 缓存ID
    long zoneId;// 圈子ID
    private String zmId;
    /**
     * Page size sent only with the zone records request; requestZmObjectsByIds takes no size
     * argument.
     */
    int pageSize = 100;
    DataManager dataService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_space_filter_header);

        Intent i = getIntent();
        // A missing extra gives -1, which is still passed to getDiaryById like any other id.
        extraId = i.getLongExtra("activity_extra", -1);
        sourceType = i.getStringExtra("activity_extra2");// 获得圈子和用户的标记
        zmId = i.getStringExtra("zmid");
        item = DiaryManager.getInstance(this).getDiaryById(extraId);
        dataService = DataManager.getInstance(this);
        // Without a cached entry no load starts here, and ownerId, pageNo and zoneId stay 0. The
        // entry is fetched by its zmid key instead, and the callback handles what follows.
        if (item != null) {
            // ownerId is the entry's object id and is passed to both requests in loadData.
            ownerId = item.getZmObjectId();
            // pageNo comes from the entry's space type and zoneId from its city id.
            pageNo = item.getSpaceType();
            zoneId = item.getCityId();
        } else {
            DiaryManager.getInstance(this).fetchDiaryByKey(zmId,
                    new RecommendBottomListCallback(this));
        }

        // currentUser comes from the location service and is used only as an argument to the zone
        // records request.
        currentUser = LocationService.getInstance().getCurrentLocation();
        items = new ArrayList<ZmObject>();
        refreshGrid = (PullToRefreshGridView) findViewById(R.id.refresh_container);
        gridView = (GridView) refreshGrid.getRefreshableView();
        ZhimaTopbar topbar = (ZhimaTopbar) findViewById(R.id.zhima_title_bar);
        topbar.setLeftView((LinearLayout) View.inflate(this,
                R.layout.view_titlebar_left, null));
        topbar.setRightView((RelativeLayout) View.inflate(this,
                R.layout.view_titlebar_right, null));
        ((ImageView) topbar.findViewById(R.id.brower_icon_second))
                .setImageResource(R.drawable.icon_close);
        // The first icon is shown only when the entry exists and its owner flag is set. Its click
        // listener is attached in every case, even when the icon is hidden.
        if (item != null && item.isOwner()) {
            topbar.findViewById(R.id.brower_icon_first).setVisibility(
                    View.VISIBLE);
        } else {
            topbar.findViewById(R.id.brower_icon_first).setVisibility(
                    View.GONE);
        }

        topbar.findViewById(R.id.brower_icon_first).setOnClickListener(
                new RecommendBottomListAddListener(this));
        topbar.findViewById(R.id.down_right_btn).setOnClickListener(
                new RecommendBottomListCloseListener(this));
        ((TextView) topbar.findViewById(R.id.title_text))
                .setText(R.string.rec_member);

        refreshGrid
                .setOnRefreshListener(new RecommendBottomListRefreshListener(
                        this));

        gridView.setOnItemClickListener(new RecommendBottomListItemClickListener(this));
        // The load starts once currentUser and refreshGrid are set.
        if (item != null) {
            loadData();
        }
    }

    final void loadData() {
        // "quanzi" selects the zone request, which gets pageNo for both paging arguments. Any
        // other value, including null, uses requestZmObjectsByIds.
        if ("quanzi".equals(sourceType)) {
            dataService.requestZmObjectRecords(pageNo, pageNo, ownerId,
                    pageSize, zoneId, currentUser, true, this);
        } else {
            dataService.requestZmObjectsByIds(ownerId, pageNo, true, this);
        }
    }

    /**
     * Clears and refills the same items list instead of replacing it. The adapter is built once
     * over that list, so later calls only need setItems and notifyDataSetChanged.
     */
    private void showItems(ArrayList<ZmObject> refreshItems) {
        items.clear();
        for (ZmObject o : refreshItems) {
            items.add(o);
        }
        if (adapter == null) {
            adapter = new SpaceListAdapter(this, R.layout.listitem_zmobject,
                    items);
            gridView.setAdapter(adapter);
        } else {
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onResponse(ProtocolHandlerBase protocolhandlerbase) {
        dismissProgress();
        // Any successful request, whatever its state, ends both the refresh and load-more
        // indicators. A failed request shows a failure toast and resets the grid instead.
        if (protocolhandlerbase.isRequestOk()) {
            // State 24 responses are cast to ZmObjectRecordsProtocol and state 22 responses to
            // ZmObjectListProtocol. Both replace the grid contents with the page's items and
            // record whether the end was reached.
            if (protocolhandlerbase.getState() == 24) {// 成员推荐的处理
                if (protocolhandlerbase.isResultOk()) {
                    ZmObjectRecordsProtocol lp = (ZmObjectRecordsProtocol) protocolhandlerbase;
                    lp.getPagedList().isEmpty();
                    PagedList<ZmObject> listResult = lp.getPagedList();
                    showItems(listResult.getItems());
                    // 记住最后一次拉取数据的结果
                    refreshGrid.setReachedEnd(lp.getPagedList()
                            .isReachedEnd());
                } else {
                    // On a bad result the server message is toasted and the grid keeps its
                    // previous items.
                    ToastUtil.show(getApplicationContext(),
                            protocolhandlerbase.getResultMessage());
                }
            } else if (protocolhandlerbase.getState() == 22) {// 成员拉取成员的处理
                if (protocolhandlerbase.isResultOk()) {
                    ZmObjectListProtocol lp = (ZmObjectListProtocol) protocolhandlerbase;
                    showItems(lp.getPagedList().getItems());
                    // 记住最后一次拉取数据的结果
                    refreshGrid.setReachedEnd(lp.getPagedList()
                            .isReachedEnd());
                } else {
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

    @Override
    public void onDestroy() {
        // Empties the list the adapter holds before the base class runs its own teardown.
        if (items != null) {
            items.clear();
        }
        super.onDestroy();
    }

}
