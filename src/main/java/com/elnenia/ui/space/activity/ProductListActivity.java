/*
 * Lists a group's articles in a pull-to-refresh grid. onCreate resolves the group by the
 * "activity_extra" id. It then shows the cached articles from CouponDataManager at once, or starts
 * a fetch with the activity as callback when the cache is empty. onResponse receives that fetch
 * and the ones started through ProductRefreshListener, replaces the list and updates the grid's
 * end-of-list flag. showProducts creates the adapter once and later only swaps its items.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.exception.NetworkToast;
import com.elnenia.base.protocol.BusinessProductListProtocol;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.cache.CouponDataManager;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.Article;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.ZmGroupObject;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.PullToRefreshGridView;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.space.adapter.SpaceImageAdapter;

/**
 * Activty which show the products of a business.
 */
public class ProductListActivity extends BaseActivity {
    protected static final String TAG = ProductListActivity.class.getSimpleName();
    PullToRefreshGridView pullToRefreshGrid;
    private GridView gridView;
    private SpaceImageAdapter adapter;
    ZmGroupObject spaceProduct;
    /** Product data manager. */
    CouponDataManager dataManager;
    /** The result of the product list to show. */
    private PagedList<Article> result;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.post_list_view);

        pullToRefreshGrid = (PullToRefreshGridView) findViewById(R.id.pullrefresh);
        gridView = (GridView) pullToRefreshGrid.getRefreshableView();

        ZhimaTopbar topbar = (ZhimaTopbar) findViewById(R.id.topbar);
        topbar.setLeftView((LinearLayout) View.inflate(this, R.layout.ui_common_topbar_general_left, null));
        topbar.findViewById(R.id.left_back).setOnClickListener(new ProductListCloseClickListener(this));
        TextView titleView = (TextView) topbar.findViewById(R.id.title);
        titleView.setText(R.string.label_product_list_title);

        dataManager = CouponDataManager.getInstance(this);
        Intent it = getIntent();
        long activityId = it.getLongExtra("activity_extra", -1L);
        spaceProduct = (ZmGroupObject) DiaryManager.getInstance(this).getDiaryById(activityId);
        // Without a group, no fetch or listener is set up; NetworkToast decides what to tell the
        // user, and the activity stays open.
        if (spaceProduct != null) {
            result = dataManager.getArticles(spaceProduct);
            if (result.isEmpty()) {
                dataManager.fetchArticles(spaceProduct, true, this);
            } else {
                showProducts();
            }
            gridView.setOnItemClickListener(new ProductItemClickListener(this));
            pullToRefreshGrid.setOnRefreshListener(new ProductRefreshListener(this));
        } else {
            NetworkToast.checkNetworkAndToast(getApplicationContext());
        }
    }

    @Override
    public final void onRequestStart(ProtocolHandlerBase handler) {

    }

    /**
     * The first call creates the adapter and attaches it to the grid; later calls keep the same
     * adapter and only replace its items.
     */
    private void showProducts() {
        if (adapter == null) {
            adapter = new SpaceImageAdapter(this, R.layout.post_item, result.getItems());
            gridView.setAdapter(adapter);
        } else {
            adapter.setItems(result.getItems());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onResponse(ProtocolHandlerBase handler) {
        // Called for every response, so a progress dialog is dismissed even when the request
        // failed.
        dismissProgress();
        if (handler.isRequestOk()) {
            // 27: product list request
            if (handler.getState() == 27 && handler.isResultOk()) {
                result = ((BusinessProductListProtocol) handler).getPagedList();
                showProducts();
                // The reached-end flag comes from the newly received list, so the grid is told
                // whether more pages remain.
                pullToRefreshGrid.setReachedEnd(result.isReachedEnd());
            }
            // Both completion calls run for any successful request, whatever its state, so the
            // pull and load-more indicators are always ended.
            pullToRefreshGrid.onRefreshComplete();
            pullToRefreshGrid.onLoadMoreComplete();
        } else {
            ToastUtil.show(getApplicationContext(), R.string.msg_network_error);
            // On a network failure the grid keeps its old data, and only the refresh widget is
            // reset.
            pullToRefreshGrid.resetState();
        }
    }
}
