/*
 * Shows a plaza screen with three tabs, each a pull-to-refresh list backed by its own page and
 * adapter. Tabs one and two load photo feeds through ShareManager, and tab three loads ZmObject
 * entries through DataManager. Tapping a tab label swaps which list is visible and reloads that
 * tab, and onResponse routes each result by protocol state to the matching tab. On entry, a top
 * panel and a bottom panel take their backgrounds from two static bitmaps and slide in with
 * animations, with Plaza2AnimationListener attached to the bottom one. All three tabs share one
 * empty tip and one loading spinner, which setContentShown switches between request start and
 * response.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnenia.R;
import com.elnenia.base.protocol.PlazaListProtocol;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.base.protocol.ZmObjectListProtocol;
import com.elnenia.base.util.BitmapUtils;
import com.elnenia.data.cache.DataManager;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.cache.ShareManager;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.PhotoItem;
import com.elnenia.data.model.ZmObject;
import com.elnenia.data.model.ZmSpaceKind;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.PullToRefreshListView;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.image.TitleBarHelper;
import com.elnenia.ui.space.zmspace.adapter.ArticleListAdapter;
import com.elnenia.ui.space.zmspace.adapter.PlaceListAdapter;

import java.util.ArrayList;

public class ZmSpacePlaza2Activity extends BaseActivity implements OnClickListener {

    /**
     * Each field holds the latest page for its tab and is replaced by every successful response
     * for that tab.
     */
    private PagedList<PhotoItem> tab1Page;

    private PagedList<PhotoItem> tab2Page;

    private PagedList<ZmObject> tab3Page;

    /**
     * These are static, so their values outlive any single instance until onDestroy clears both;
     * onCreate wraps them as the panel backgrounds.
     */
    public static Bitmap cachedTopBitmap = null;

    public static Bitmap cachedBottomBitmap = null;

    LinearLayout headerLayout;

    /**
     * Starts at 1, so tapping the first label before switching away neither toggles views nor
     * loads anything.
     */
    private int currentTab = 1;

    View topPanel;

    View bottomPanel;

    private TextView tab1Label, tab2Label, tab3Label;

    PullToRefreshListView tab1List, tab2List, tab3List;

    private ListView tab1ListView, tab2ListView, tab3ListView;

    private View emptyView, loadingView;

    /**
     * Each adapter is built on the first successful response for its tab and afterwards only
     * receives new items.
     */
    private PlaceListAdapter tab1Adapter;

    private PlaceListAdapter tab2Adapter;

    private ArticleListAdapter tab3Adapter;

    private ZmObject card;

    private ZmSpaceKind spaceInfo;

    private long spaceId;// 空间 id

    private int cardType;

    private long cardTimestamp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zmspace_spaceplaza2_activity);

        Intent intent = getIntent();
        long cardid = intent.getLongExtra("activity_extra", -1);
        card = DiaryManager.getInstance(this).getDiaryById(cardid);
        // Without a card, cardType and spaceId keep their default 0, and loadNewFeed and
        // loadFollowFeed send those zeros as they are. spaceId also stays 0 when the card has no
        // space kind.
        if (card != null) {
            spaceInfo = card.getSpaceKind();
            cardType = card.getSpaceType();
            if (spaceInfo != null) {
                spaceId = spaceInfo.computeId();
            }
            cardTimestamp = card.getCityId();
        }

        TitleBarHelper.setup(this,"广场",8,null );

        tab1Label = (TextView) findViewById(R.id.start_tab1_label);
        tab2Label = (TextView) findViewById(R.id.start_tab2_label);
        tab3Label = (TextView) findViewById(R.id.start_tab3_label);

        tab1List = (PullToRefreshListView) findViewById(R.id.start_tab1_list);
        tab2List = (PullToRefreshListView) findViewById(R.id.start_tab2_list);
        tab3List = (PullToRefreshListView) findViewById(R.id.start_tab3_list);

        tab1ListView = (ListView) tab1List.getRefreshableView();
        tab2ListView = (ListView) tab2List.getRefreshableView();
        tab3ListView = (ListView) tab3List.getRefreshableView();

        emptyView = findViewById(R.id.list_tip);
        loadingView = findViewById(R.id.loading);

        headerLayout = (LinearLayout) findViewById(R.id.id_zmspace_plaza2);
        topPanel = findViewById(R.id.start_top_panel);
        bottomPanel = findViewById(R.id.start_bottom_panel);

        tab1Label.setOnClickListener(this);
        tab2Label.setOnClickListener(this);
        tab3Label.setOnClickListener(this);

        // Each tab has its own refresh listener, so a pull reloads only that tab's source.
        tab1List.setOnRefreshListener(new Plaza2TabOneRefresh(this));
        tab2List.setOnRefreshListener(new Plaza2TabTwoRefresh(this));
        tab3List.setOnRefreshListener(new Plaza2TabThreeRefresh(this));

        // 动态修改上面部分的位置
        int statusBarHeight = BitmapUtils.getStatusBarHeight(this);
        // A width of -1 is MATCH_PARENT. The height is half the screen below the status bar with
        // integer division, for example (1920 - 72) / 2 = 924 px.
        topPanel.setLayoutParams(new LinearLayout.LayoutParams(-1,
                (BitmapUtils.screenHeight - statusBarHeight) / 2));
        // The cached bitmaps are read only here, at creation, so any change to the static fields
        // afterwards does not affect these panels.
        topPanel.setBackgroundDrawable(new BitmapDrawable(cachedTopBitmap));
        bottomPanel.setBackgroundDrawable(new BitmapDrawable(cachedBottomBitmap));

        Animation topItemsEntering = AnimationUtils.loadAnimation(this,
                R.anim.plaza_anim_translate_top);
        Animation bottomItemsEntering = AnimationUtils.loadAnimation(this,
                R.anim.plaza_anim_translate_bottom);
        topPanel.setAnimation(topItemsEntering);
        bottomPanel.setAnimation(bottomItemsEntering);
        // Both animations start together so the panels move at once. Only the bottom animation
        // gets a listener, so the end of the entry is handled in one place.
        topItemsEntering.start();
        bottomItemsEntering.start();

        bottomItemsEntering.setAnimationListener(new Plaza2AnimationListener(this));
    }

    // 新鲜事数据
    void loadNewFeed(boolean reload) {
        // Tab one requests the "new" feed for this space type and space id, with reload forwarded
        // as it is.
        ShareManager.getInstance(this).fetchPlazaTab(cardType, spaceId, "new", reload, this);
    }

    // 关注流数据
    void loadFollowFeed(boolean reload) {
        // Tab two is keyed by space type alone; spaceId is not sent.
        ShareManager.getInstance(this).fetchNearbyPlaza(cardType, reload, this);
    }

    // 文章数据
    final void loadCardPage(boolean reload) {
        // Tab three passes the whole card rather than its type and id.
        DataManager.getInstance(this).requestSecondZmObjects(card, reload, this);
    }

    @Override
    public void onDestroy() {
        // 释放bitmap
        super.onDestroy();
        // Clearing after super.onDestroy drops the static references, so this screen no longer
        // holds the bitmaps once it is gone.
        cachedTopBitmap = null;
        cachedBottomBitmap = null;
    }

    @Override
    public void onClick(View v) {
        // A label acts only when its tab is not current. For example, from tab 1, tapping tab 3
        // sets currentTab to 3, shows tab3List, hides the other two and calls loadCardPage(true).
        // Tapping tab 3 again does nothing.
        switch (v.getId()) {
            case R.id.start_tab1_label:
                if (this.currentTab != 1) {
                    this.currentTab = 1;
                    tab1List.setVisibility(View.VISIBLE);
                    tab2List.setVisibility(View.GONE);
                    tab3List.setVisibility(View.GONE);
                    // The inner ListViews are toggled along with their pull-to-refresh wrappers,
                    // so both layers show the same tab.
                    tab1ListView.setVisibility(View.VISIBLE);
                    tab2ListView.setVisibility(View.GONE);
                    tab3ListView.setVisibility(View.GONE);

                    loadNewFeed(true);
                }
                break;
            case R.id.start_tab2_label:
                if (this.currentTab != 2) {
                    this.currentTab = 2;
                    tab1List.setVisibility(View.GONE);
                    tab2List.setVisibility(View.VISIBLE);
                    tab3List.setVisibility(View.GONE);
                    tab1ListView.setVisibility(View.GONE);
                    tab2ListView.setVisibility(View.VISIBLE);
                    tab3ListView.setVisibility(View.GONE);

                    loadFollowFeed(true);
                }
                break;
            case R.id.start_tab3_label:
                if (this.currentTab != 3) {
                    this.currentTab = 3;
                    tab1List.setVisibility(View.GONE);
                    tab2List.setVisibility(View.GONE);
                    tab3List.setVisibility(View.VISIBLE);
                    tab1ListView.setVisibility(View.GONE);
                    tab2ListView.setVisibility(View.GONE);
                    tab3ListView.setVisibility(View.VISIBLE);

                    loadCardPage(true);
                }
                break;
        }
    }

    /**
     * true shows the empty tip, false the loading spinner. A page with rows hides both (onResponse).
     */
    private void setContentShown(boolean shown) {
        // Both views are shared by all three tabs, so the result for one tab decides what appears
        // behind whichever list is visible.
        if (shown) {
            emptyView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onRequestStart(ProtocolHandlerBase protocol) {
        showProgress("", "请稍等");
        setContentShown(false);
    }

    @Override
    public final void onResponse(ProtocolHandlerBase protocol) {
        if (protocol.isRequestOk()) {
            // State 55 feeds tab one, 57 feeds tab two and 23 feeds tab three, matching the
            // protocol casts below.
            if (protocol.getState() == 55) {
                if (protocol.isResultOk()) {
                    tab1Page = ((PlazaListProtocol) protocol).getPagedList();
                    // An empty page shows the shared empty tip, but the adapter is still updated,
                    // so the old rows are replaced by an empty list.
                    if (tab1Page.isEmpty()) {
                        setContentShown(true);
                    }
                    ArrayList<PhotoItem> items = tab1Page.getItems();
                    if (tab1Adapter == null) {
                        tab1Adapter = new PlaceListAdapter(ZmSpacePlaza2Activity.this,
                                R.layout.zmspace_tab1222_list_item, items);
                        tab1ListView.setAdapter(tab1Adapter);
                    } else {
                        tab1Adapter.setItems(items);
                        tab1Adapter.notifyDataSetChanged();
                    }
                    // Marks whether tab one has more pages, so load-more stops at its last page.
                    tab1List.setReachedEnd(tab1Page.isReachedEnd());
                }
                // The indicators close even when the result is not OK, so the list does not keep
                // spinning.
                this.tab1List.onRefreshComplete();
                this.tab1List.onLoadMoreComplete();
            } else if (protocol.getState() == 57) {
                if (protocol.isResultOk()) {
                    tab2Page = ((PlazaListProtocol) protocol).getPagedList();
                    if (tab2Page.isEmpty()) {
                        setContentShown(true);
                    }
                    ArrayList<PhotoItem> items = tab2Page.getItems();
                    if (tab2Adapter == null) {
                        tab2Adapter = new PlaceListAdapter(ZmSpacePlaza2Activity.this,
                                R.layout.zmspace_tab1222_list_item, items);
                        tab2ListView.setAdapter(tab2Adapter);
                    } else {
                        tab2Adapter.setItems(items);
                        tab2Adapter.notifyDataSetChanged();
                    }
                    // Same handling as tab one, but driven by tab two's own page and list.
                    tab2List.setReachedEnd(tab2Page.isReachedEnd());
                }
                this.tab2List.onRefreshComplete();
                this.tab2List.onLoadMoreComplete();
            } else if (protocol.getState() == 23) {
                if (protocol.isResultOk()) {
                    tab3Page = ((ZmObjectListProtocol) protocol).getPagedList();
                    if (tab3Page.isEmpty()) {
                        setContentShown(true);
                    }
                    ArrayList<ZmObject> items = tab3Page.getItems();
                    if (tab3Adapter == null) {
                        tab3Adapter = new ArticleListAdapter(ZmSpacePlaza2Activity.this,
                                R.layout.zmspace_tab1222_list_item, items);
                        tab3ListView.setAdapter(tab3Adapter);
                    } else {
                        tab3Adapter.setItems(items);
                        tab3Adapter.notifyDataSetChanged();
                    }
                    // Tab three's end state comes from the ZmObject page, not from a photo page.
                    tab3List.setReachedEnd(tab3Page.isReachedEnd());
                }
                this.tab3List.onRefreshComplete();
                this.tab3List.onLoadMoreComplete();
            }
        } else {
            // On a transport failure, every tab's list is reset, not just the current one, and the
            // empty tip is shown.
            ToastUtil.showToast(this, R.string.reqeust_fail_tip, Toast.LENGTH_SHORT);
            this.tab1List.resetState();
            this.tab2List.resetState();
            this.tab3List.resetState();
            setContentShown(true);
        }
        // The spinner is hidden after every response, leaving either the empty tip or the rows.
        loadingView.setVisibility(View.GONE);
        // Pairs with the showProgress call in onRequestStart, once per response.
        dismissProgress();
    }
}
