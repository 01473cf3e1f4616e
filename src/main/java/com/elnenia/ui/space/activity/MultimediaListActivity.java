/*
 * Lists an idol's media in a pull-to-refresh grid. onCreate looks up the idol by the id extra and
 * closes the screen if none is found. Otherwise it shows the replies cached in ReplyCache, or
 * requests them when the cache is empty. onResponse takes a successful state-35 reply, refills the
 * grid through showMedia and passes on the end-of-list flag. Each response ends the grid's refresh
 * state: completing it on success and resetting it on failure.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elnenia.R;
import com.elnenia.base.exception.NetworkToast;
import com.elnenia.base.protocol.MultimediaListProtocol;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.cache.ReplyCache;
import com.elnenia.data.model.IdolInfo;
import com.elnenia.data.model.MediaItem;
import com.elnenia.data.model.PagedList;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.PullToRefreshGridView;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.space.adapter.MediaGridAdapter;

import java.util.ArrayList;

/**
 * The Class MultimediaListActivity.
 */
public class MultimediaListActivity extends BaseActivity {
    /**
     * Request start needs no action here.
     */
    @Override
    public final void onRequestStart(ProtocolHandlerBase protocol) {}

    /** The grid adapter. */
    private MediaGridAdapter adapter;

    /** The grid view. */
    private GridView gridView;

    /** The idol. */
    IdolInfo idol;

    /** The Dairy data repository. */
    private DiaryManager modelRepository;

    /** The Media repository. */
    ReplyCache mediaRepository;

    /** The media result. */
    private PagedList<MediaItem> mediaResult;

    /** The refresh grid. */
    PullToRefreshGridView refreshGrid;

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_multimedia);
        this.refreshGrid = (PullToRefreshGridView) this.findViewById(R.id.refreshable_view);
        this.gridView = (GridView) this.refreshGrid.getRefreshableView();
        final ZhimaTopbar zhimaTopbar = (ZhimaTopbar) this.findViewById(R.id.zhimatopbar);
        LinearLayout leftView = (LinearLayout) View.inflate(this, R.layout.layout_top_bar_left_arrow, null);
        zhimaTopbar.setLeftView(leftView);
        View rightFavorite = zhimaTopbar.findViewById(R.id.btnLeft);
        rightFavorite.setOnClickListener(new MultimediaFinishClickListener(this));
        TextView title = (TextView) zhimaTopbar.findViewById(R.id.txtLeftbtn);
        title.setText(R.string.multimedia);

        this.modelRepository = DiaryManager.getInstance(this);
        this.mediaRepository = ReplyCache.getInstance(this);

        Intent intent = this.getIntent();
        long diaryId = intent.getLongExtra("activity_extra", -1);
        // The cast assumes the entry with this id is an IdolInfo. When getDiaryById returns null,
        // the branch below closes the screen.
        this.idol = (IdolInfo) this.modelRepository.getDiaryById(diaryId);
        if (this.idol == null) {
            NetworkToast.checkNetworkAndToast(getApplicationContext());
            this.finish();
        } else {
            this.mediaResult = this.mediaRepository.getReplies(this.idol);
            // An empty cache sends a request whose reply reaches onResponse. Otherwise the cached
            // items show at once, with no request.
            if (this.mediaResult.isEmpty()) {
                this.mediaRepository.requestReplies(this.idol, false, this);
            } else {
                this.showMedia(this.mediaResult.getItems());
            }

            // The refresh listener is set only when an idol was found.
            this.refreshGrid.setOnRefreshListener(new MultimediaRefreshListener(this));
        }
    }

    /**
     * Show media.
     * @param mediaList the media list
     */
    private void showMedia(ArrayList<MediaItem> mediaList) {
        // The first call builds the adapter and the item-click listener. Later calls swap the
        // adapter's items and notify it.
        if (this.adapter == null) {
            this.adapter = new MediaGridAdapter(this, R.layout.gv_multimedia_item, mediaList);
            this.gridView.setAdapter(this.adapter);
            this.gridView.setOnItemClickListener(new MultimediaItemClickListener(this, mediaList));
        } else {
            this.adapter.setItems(mediaList);
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onResponse(ProtocolHandlerBase protocol) {
        if (protocol.isRequestOk()) {
            int type = protocol.getState();
            if (type == 35) {
                if (protocol.isResultOk()) {
                    MultimediaListProtocol target = (MultimediaListProtocol) protocol;
                    this.mediaResult = target.getPagedList();

                    this.showMedia(this.mediaResult.getItems());
                    // Passes the list's end flag on to the grid.
                    this.refreshGrid.setReachedEnd(this.mediaResult.isReachedEnd());
                }

            }

            // Both completion calls run for every successful request, including other states and
            // bad results.
            this.refreshGrid.onRefreshComplete();
            this.refreshGrid.onLoadMoreComplete();
        } else {
            // A failed request shows a short toast and resets the grid instead of completing it.
            ToastUtil.showWithDuration(this, R.string.net_exception_text, Toast.LENGTH_SHORT);
            this.refreshGrid.resetState();
        }
    }

}
