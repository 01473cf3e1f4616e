/*
 * Presenter for the recommendation gallery of a space object. bindData hides the gallery, then
 * either shows the cached list at once or requests it and waits for onResponse. showItems puts a
 * MORE placeholder with object id -1 at the front, so gallery position 0 opens the full list and
 * real objects start at 1. refresh and reset add and remove that placeholder around the base
 * presenter's refresh and reset.
 */
package com.elnenia.ui.space.panel;

import android.view.View;
import android.widget.AdapterView;

import com.elnenia.R;
import com.elnenia.base.protocol.ZmObjectListProtocol;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.core.presenter.BasePresenter;
import com.elnenia.data.cache.DataManager;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.space.adapter2.HighlightListAdapter;

import java.util.ArrayList;

/**
 * 推荐列表，第一项为MORE
 */
public final class RecommendListSection extends BasePresenter {
    private RecommendGalleryView galleryView;

    private PagedList<ZmObject> result;

    private DataManager dataManager;

    /**
     * The bound object; the click listener also reads it to build the MORE intent.
     */
    ZmObject item;

    /**
     * Created on the first showItems and reused afterwards; the listeners read it for objects and
     * for the highlight.
     */
    HighlightListAdapter adapter;

    private AdapterView.OnItemSelectedListener itemSelectListener = new RecommendItemSelectListener(
            this);

    private AdapterView.OnItemClickListener itemClickListener = new RecommendItemClickListener(
            this);

    public RecommendListSection(BaseActivity activity, RecommendGalleryView plugin) {
        super(activity, plugin);
        galleryView = plugin;
        dataManager = DataManager.getInstance(activity);
    }

    @Override
    public final void bindData(ZmObject zmObject, boolean isRefresh) {
        this.item = zmObject;
        // The gallery stays hidden until showItems receives a non-empty list.
        galleryView.getView().setVisibility(View.GONE);
        this.result = dataManager.getZmObjects(this.item);
        if (this.result.isEmpty()) {
            // When the cache is empty, the list is requested with this section as callback, and
            // the data arrives through onResponse.
            dataManager.requestZmObjectsByObject(this.item, false, this);
        } else {
            showItems(result.getItems());
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        // 刷新列表
        if (result != null && !result.isEmpty()) {
            ArrayList<ZmObject> items = result.getItems();
            // Re-inserts the MORE placeholder if reset removed it, so position 0 keeps meaning
            // MORE.
            if (items.get(0).getZmObjectId() != -1) {
                // 第一项为非MORE
                ZmObject opening = new ZmObject();
                opening.setTitle("  MORE  ");
                opening.setZmObjectId(-1);

                items.add(0, opening);
                if (adapter != null) {
                    adapter.setItems(items);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void reset() {
        // 重置列表，去除more项
        if (result != null && !result.isEmpty()) {
            ArrayList<ZmObject> items = result.getItems();
            // Removes the placeholder so that only real objects remain in the list when the base
            // reset runs.
            if (!items.isEmpty() && items.get(0).getZmObjectId() == -1) {
                // 第一项为more
                items.remove(0);
            }
        }
        super.reset();
    }

    private void showItems(ArrayList<ZmObject> items) {
        if (!items.isEmpty()) {
            // 有列表显示
            galleryView.getView().setVisibility(View.VISIBLE);
        }
        // Example: [A, B] becomes [MORE, A, B]. A list already starting with id -1 is left alone,
        // so repeated calls add only one placeholder.
        if (!items.isEmpty() && items.get(0).getZmObjectId() != -1) {
            // 第一项为非MORE
            ZmObject opening = new ZmObject();
            opening.setTitle("  MORE  ");
            opening.setZmObjectId(-1);
            items.add(0, opening);
        }
        // The first call creates the adapter and wires the listeners; later calls only swap the
        // items.
        if (adapter == null) {
            adapter = new HighlightListAdapter(activity,
                    galleryView.getTypedArray(), R.layout.space_recommend_list_item2, items, true);
            galleryView.setOnItemSelectedListener(itemSelectListener);
            galleryView.setAdapter(adapter);
            galleryView.setOnItemClickListener(itemClickListener);
            galleryView.resetSpacing(0);
            // Position 1 is the first real object after MORE.
            galleryView.selectItem(1);
        } else {
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestStart(ProtocolHandlerBase handler) {
    }

    @Override
    public void onResponse(ProtocolHandlerBase handler) {
        dismissProgress();
        if (handler.isRequestOk()) {
            // Only state 22 with an ok result replaces the list; any other response just dismisses
            // the progress.
            if (22 == handler.getState()
                    && handler.isResultOk()) {
                result = ((ZmObjectListProtocol) handler).getPagedList();
                showItems(result.getItems());
            }
        }
    }
}
