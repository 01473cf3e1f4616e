/*
 * Lists one profile's products in a pull-to-refresh list, taking the profile id from the intent
 * and the data from the shared ProfileCache. If the cache holds nothing, onCreate shows a progress
 * dialog and asks the cache to request the relations with this activity as callback.
 * onRequestStart and onResponse then drive the empty view, the adapter and the list's refresh
 * state. A topbar add action appears only when the id is the current user's, and onRestart
 * re-reads the cache when the activity comes back.
 */
package com.elnenia.ui.usercenter.data.lattice.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.protocol.GetUserRelationsProtocol;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.cache.ProfileCache;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.Product;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.PullToRefreshListView;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.usercenter.data.lattice.adapter.LatticeListAdapter;

import java.util.ArrayList;

public class LatticeListActivity extends BaseActivity {
    ProfileCache latticeManager;
    long latticeId;
    private ArrayList<Product> lattices;
    private PagedList<Product> latticeData;
    PullToRefreshListView pullToRefreshList;
    private ListView listView;
    private LatticeListAdapter adapter;
    private View emptyView;
    private View.OnClickListener actionClickListener = new AddLatticeClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lattice_list);
        ZhimaTopbar topbar = getTopbar();
        LinearLayout leftView = (LinearLayout) View.inflate(this, R.layout
                .include_topbar_back_with_title_layout_large, null);
        RelativeLayout rightView = (RelativeLayout) View.inflate(this, R.layout
                .include_topbar_more_layout, null);
        topbar.setRightView(rightView);
        topbar.setLeftView(leftView);

        topbar.findViewById(R.id.back_action).setOnClickListener(new ListBackClickListener(this));
        TextView title = (TextView) topbar.findViewById(R.id.action_title);
        title.setText("格子铺");
        pullToRefreshList = (PullToRefreshListView) findViewById(R.id.list);

        listView = (ListView) pullToRefreshList.getRefreshableView();
        // A transparent selector means tapped rows show no highlight.
        listView.setSelector(new ColorDrawable(getResources().getColor(R.color.transparent)));
        emptyView = findViewById(R.id.empty_layout);
        latticeManager = ProfileCache.getInstance(this);

        Intent intent = getIntent();
        // A missing extra yields id -1, which is still passed to the cache.
        latticeId = intent.getLongExtra("activity_extra", -1L);
        latticeData = latticeManager.getRelations(latticeId);
        // An empty cache triggers a network load; otherwise the cached items are shown at once
        // without any request.
        if (latticeData.isEmpty()) {
            showProgressById(null, R.string.info_loading);
            // This activity is passed as the callback, so the results arrive in onRequestStart and
            // onResponse.
            latticeManager.requestRelations(latticeId, false, this);
        } else {
            refreshAdapter();
        }

        pullToRefreshList.setOnRefreshListener(new RefreshListener(this));
        listView.setOnItemClickListener(new LatticeItemClickListener(this));

        // Only the owner gets the add action wired and made visible.
        if (latticeManager.isCurrentUser(latticeId)) {
            ZhimaTopbar topbarLayout = getTopbar();
            ImageView dealImageView = (ImageView) topbarLayout.findViewById(R.id
                    .deal_action_image);
            dealImageView.setImageResource(R.drawable.button_add_selector);
            topbarLayout.findViewById(R.id.bottom_more_action).setOnClickListener
                    (actionClickListener);
            topbarLayout.findViewById(R.id.bottom_more_action).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onRestart() {
        // latticeData is set in onCreate, so this branch runs on each restart: the cache is
        // queried again and the empty view is updated before the adapter is refreshed.
        if (latticeData != null) {
            latticeData = ProfileCache.getInstance(this).getRelations(latticeId);
            if (latticeData.isEmpty()) {
                setEmptyState(true);
            } else {
                setEmptyState(false);
            }
            refreshAdapter();
        }
        super.onRestart();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public final void onResponse(ProtocolHandlerBase mResponse) {
        // The progress dialog is dismissed first for any response.
        dismissProgress();
        if (mResponse.isRequestOk()) {
            // Only state 90 is handled; a successful request in any other state skips every list
            // update, including the refresh-complete calls.
            if (mResponse.getState() == 90) {
                if (mResponse.isResultOk()) {
                    latticeData = ((GetUserRelationsProtocol) mResponse).getPagedList();
                    // The empty view is never hidden here, because onRequestStart already hid it
                    // before the request.
                    if (latticeData.isEmpty()) {
                        setEmptyState(true);
                    }
                    refreshAdapter();
                    // The page's reached-end flag tells the list whether more can still be loaded.
                    pullToRefreshList.setReachedEnd(latticeData.isReachedEnd());
                }
                // Both completion calls run even when the result is not OK, so the refresh and
                // load-more indicators stop either way.
                pullToRefreshList.onRefreshComplete();
                pullToRefreshList.onLoadMoreComplete();
            }
        } else {
            // When the request itself fails, a network error toast is shown and the list's pull
            // state is reset.
            ToastUtil.show(this, R.string.error_network_is_not_available, 0);
            pullToRefreshList.resetState();
        }
    }

    @Override
    public final void onRequestStart(ProtocolHandlerBase mResponse) {
        setEmptyState(false);
    }

    /**
     * Builds the adapter on the first call; later calls swap in the current items and notify, so
     * the ListView keeps a single adapter instance.
     */
    private void refreshAdapter() {
        lattices = latticeData.getItems();
        if (adapter == null) {
            adapter = new LatticeListAdapter(this, R.layout.lattice_list_item, lattices);
            listView.setAdapter(adapter);
        } else {
            adapter.setItems(lattices);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * After each call exactly one of the list and the empty layout is visible.
     */
    private void setEmptyState(boolean isEmpty) {
        if (isEmpty) {
            pullToRefreshList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            pullToRefreshList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

}
