/*
 * Shows a coupon list from ProfileCache in a CustomListView, either the cached favorites (load) or
 * the results of a keyword search (search). The constructor finds the list and empty layout under
 * rootView and attaches the item click and long-click listeners, and every server request sends
 * its reply to callback. listMode records which of the two the list holds, and updateEmptyView
 * uses it to pick the empty message. showDeleteDialog opens a confirm dialog whose listener
 * receives the row position.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.data.cache.ProfileCache;
import com.elnenia.data.model.Coupon;
import com.elnenia.data.model.PagedList;
import com.elnenia.ui.common.view.ConfirmDialog;
import com.elnenia.ui.common.view.CustomListView;

import java.util.ArrayList;

public final class ListSection {
    public static long lastLoadTime = 0;
    private AdapterView.OnItemClickListener itemClickListener = new CouponItemClickListener(this);
    private AdapterView.OnItemLongClickListener itemLongClickListener = new CouponItemLongClickListener(this);
    ApiConfig callback = new CouponListObserver(this);
    ProfileCache cache;
    Context context;
    LinearLayout emptyLayout;
    String keyword = "";
    CustomListView<Coupon> listView;
    /**
     * 1 after load, 2 after search; updateEmptyView treats any value other than 1 as search.
     */
    int listMode = 1;
    boolean loading = false;
    /**
     * Set only by load when the cache holds items; an empty cache leaves the value from an earlier
     * load.
     */
    int itemCount;
    PagedList<Coupon> pagedList;
    View rootView;
    boolean refreshing = false;

    public ListSection(Context context, View rootView) {
        this.context = context;
        this.rootView = rootView;
        this.cache = ProfileCache.getInstance(this.context);
        this.emptyLayout = (LinearLayout) this.rootView.findViewById(R.id.card_case_view_loading);
        this.listView = (CustomListView) this.rootView.findViewById(R.id.list_card_case);
        this.listView.setOnItemClickListener(this.itemClickListener);
        this.listView.setOnItemLongClickListener(this.itemLongClickListener);
    }

    public final int getItemCount() {
        return this.itemCount;
    }

    public final void search(String keyword) {
        this.keyword = keyword;
        // The list is cleared and shows its loading footer before the request, so old rows are
        // gone before results arrive.
        this.listView.items.clear();
        this.listView.notifyDataSetChanged();
        this.listView.setLoading(true);
        this.listView.addFooter();
        this.listMode = 2;
        this.cache.requestSearch(this.keyword, true, this.callback);
    }

    public final void load() {
        this.listMode = 1;
        this.pagedList = this.cache.getFavorites();
        this.listView.addFooter();
        // A new adapter is set on each call, bound to listView.items, which is cleared just below.
        this.listView.setDataAdapter(new CouponListAdapter(this, this.context, R.layout.watchdog_section_item, this.listView.items));
        // This shows the list, but it is hidden again three steps later until the cache contents
        // are known.
        updateEmptyView(false, false);
        this.listView.items.clear();
        this.listView.notifyDataSetChanged();
        this.listView.setVisibility(View.GONE);
        // Nothing cached yet: show the empty layout and request from the server
        if (this.pagedList.isEmpty()) {
            this.emptyLayout.setVisibility(View.VISIBLE);
            this.cache.requestFavorites(true, this.callback);
            return;
        }
        ArrayList<Coupon> items = this.pagedList.getItems();
        this.itemCount = items.size();
        // items is empty after the clear above, so every cached item is copied.
        for (int i = this.listView.items.size(); i < items.size(); i++) {
            this.listView.items.add(items.get(i));
        }
        this.listView.notifyDataSetChanged();
        this.listView.setVisibility(View.VISIBLE);
        // The cached data is complete at this point, so the footer added above is removed.
        this.listView.removeFooter();
    }

    /**
     * Static helper taking the section explicitly; the confirm listener is built with the tapped
     * position.
     */
    static void showDeleteDialog(ListSection section, int position) {
        ConfirmDialog dialog = new ConfirmDialog(section.context, section.rootView);
        dialog.setTitle(R.string.delete_dialog_title);
        dialog.setMessage(R.string.delete_dialog_message);
        dialog.setPositiveButton(R.string.delete_dialog_confirm);
        dialog.setNegativeButton(R.string.dialog_negative);
        dialog.setListener(new CouponDeleteConfirmListener(section, position));
        dialog.show();
    }

    /**
     * isError takes priority over the mode: (true, true) shows load_failed, while (true, false) in
     * mode 2 shows card_search_empty. The list is hidden exactly when isEmpty is true.
     */
    final void updateEmptyView(boolean isEmpty, boolean isError) {
        TextView view = (TextView) this.rootView.findViewById(R.id.card_case_txt_empty);
        if (isEmpty) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
        if (isError) {
            view.setText(R.string.load_failed);
        } else if (this.listMode == 1) {
            view.setText(R.string.card_list_empty);
        } else {
            view.setText(R.string.card_search_empty);
        }
        this.listView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }
}
