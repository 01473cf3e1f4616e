/*
 * Shows a gallery of objects related to a given ZmObject. bindData hides the gallery and reads the
 * cached page from DataManager. It then either populates at once or requests the list with this
 * presenter as callback, and onResponse stores the returned page and populates. populateList
 * refills a shared list, shows the gallery when that list is not empty, and builds the TabAdapter
 * on first use; later calls only notify it.
 */
package com.elnenia.ui.space.couples;

import android.view.View;
import android.widget.AdapterView;

import com.elnenia.R;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.base.protocol.ZmObjectListProtocol;
import com.elnenia.core.presenter.BasePresenter;
import com.elnenia.data.cache.DataManager;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.space.couples.adapter.TabAdapter;

import java.util.ArrayList;

public final class CouplesListPresenter extends BasePresenter {
    /**
     * Package-private so the item listeners can read items and set the selection through it. It
     * stays null until the first populateList.
     */
    TabAdapter adapter;
    private CoupleGalleryView galleryView;
    private DataManager dataManager;
    /**
     * This same list instance is handed to the adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private ArrayList<ZmObject> items;
    private ZmObject selectedItem;
    private PagedList<ZmObject> result;
    private AdapterView.OnItemClickListener itemClickListener = new CoupleItemClickListener(
            this);
    private AdapterView.OnItemSelectedListener itemSelectedListener = new CoupleItemSelectedListener(
            this);

    public CouplesListPresenter(BaseActivity activity, CoupleGalleryView pView) {
        super(activity, pView);
        this.galleryView = pView;
        this.dataManager = DataManager.getInstance(activity);
        this.items = new ArrayList();
    }

    @Override
    public final void bindData(ZmObject item, boolean refresh) {
        // The gallery stays hidden until items arrive, and an empty result keeps it hidden.
        this.galleryView.getView().setVisibility(View.GONE);
        this.selectedItem = item;
        this.result = this.dataManager.getZmObjects(this.selectedItem);
        // A request is sent only when the cached page is empty. Otherwise the cached items are
        // shown without one.
        if (this.result.isEmpty()) {
            this.dataManager.requestZmObjectsByObject(this.selectedItem, true, this);
        } else {
            populateList();
        }
    }

    private void populateList() {
        this.items.clear();
        this.items.addAll(this.result.getItems());
        if (this.items.size() > 0) {
            this.galleryView.getView().setVisibility(View.VISIBLE);
        }
        if (this.adapter == null) {
            this.adapter = new TabAdapter(this.owner, R.layout.couples_tab_entry, this.items);
            // Listeners, adapter, selection and spacing are set once, on the first populate. Later
            // refreshes only notify the adapter.
            this.galleryView.setOnItemSelectedListener(this.itemSelectedListener);
            this.galleryView.setAdapter(this.adapter);
            this.galleryView.setOnItemClickListener(this.itemClickListener);
            // Starts on the middle item: with 5 items, 5 / 2 = 2. With no items the selection is
            // 0.
            this.galleryView.setSelection(this.items.size() / 2);
            this.galleryView.setSpacing(18);
        } else {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onResponse(ProtocolHandlerBase response) {
        // The progress indicator is dismissed for every response, failed or not.
        dismissProgress();
        if (response.isRequestOk()) {
            switch (response.getState()) {
                // Only state 22 with a good result replaces the page and repopulates. Other states
                // and failed results leave the current items shown.
                case 22:
                    if (response.isResultOk()) {
                        this.result = ((ZmObjectListProtocol) response).getPagedList();
                        populateList();
                        break;
                    }
                    break;
            }
        }
    }
}
