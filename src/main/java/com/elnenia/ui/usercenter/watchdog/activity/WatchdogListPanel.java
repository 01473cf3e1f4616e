/*
 * Owns the inbox list on the watchdog screen: it wires click and long-press listeners, fills the
 * list from the feed cache or the network, and toggles the loading, empty and list views.
 * WatchdogListCallback, WatchdogListAdapter and the item listeners read and write its
 * package-level fields directly, so the data source, item count and paging flags are state shared
 * among them. The constructor calls loadData(false), so cached items show at once.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.data.cache.ListDataService;
import com.elnenia.data.model.MessageItem;
import com.elnenia.data.model.PagedList;
import com.elnenia.ui.common.view.ActionSheetDialog;
import com.elnenia.ui.common.view.CustomListView;

import java.util.ArrayList;

public final class WatchdogListPanel {
    Context context;
    View rootView;
    ListDataService requestManager;
    LinearLayout loadingLayout;
    CustomListView<MessageItem> listView;
    /**
     * Latest paged list from the cache or the server; listView.items holds its entries, appended
     * in order.
     */
    PagedList<MessageItem> dataSource;
    /**
     * Count shown in the main activity's header.
     */
    int itemCount;
    /**
     * noMore stops further paging once the end is reached, and endToastShown limits the end toast
     * to one showing; both reset when a request starts.
     */
    boolean noMore = false;
    boolean endToastShown = false;
    private AdapterView.OnItemClickListener itemClickListener = new WatchdogItemClickListener(this);
    private AdapterView.OnItemLongClickListener itemLongClickListener = new WatchdogItemLongClickListener(this);
    ApiConfig requestCallback = new WatchdogListCallback(this);
    /**
     * Static, so shared by every panel; the callback sets it to the time of the last appended
     * item.
     */
    public static long lastItemTime = 0L;

    public WatchdogListPanel(Context context, View rootView) {
        this.context = context;
        this.rootView = rootView;
        this.requestManager = ListDataService.getInstance(this.context);
        this.loadingLayout = (LinearLayout)this.rootView.findViewById(R.id.inbox_view_loading);
        this.listView = (CustomListView)this.rootView.findViewById(R.id.list_inbox);
        this.listView.setOnItemClickListener(this.itemClickListener);
        this.listView.setOnItemLongClickListener(this.itemLongClickListener);
        this.loadData(false);
    }

    public final int getItemCount() {
        return this.itemCount;
    }

    public final void loadData(boolean forceReload) {
        // Each call installs a new adapter over the same listView.items list and adds the footer
        // before choosing how to load.
        this.dataSource = this.requestManager.getFeedCache();
        this.listView.addFooter();
        this.listView.setDataAdapter(new WatchdogListAdapter(this, this.context, R.layout.watchdog_inbox_item, this.listView.items));
        this.listView.setLoading(false);
        this.updateEmptyView(false, false);
        // A forced reload clears the shown items, shows the loading layout and fetches the first
        // page.
        if(forceReload) {
            this.listView.items.clear();
            this.listView.setVisibility(View.GONE);
            this.loadingLayout.setVisibility(View.VISIBLE);
            this.requestManager.loadFeed(true, this.requestCallback);
        } else if(!this.dataSource.isEmpty()) {
            ArrayList<MessageItem> items = this.dataSource.getItems();
            this.itemCount = items.size();

            for(int index = this.listView.items.size(); index < items.size(); ++index) {
                this.listView.items.add(items.get(index));
            }

            this.listView.notifyDataSetChanged();
            this.listView.setVisibility(View.VISIBLE);
            this.listView.removeFooter();
        } else {
            // With an empty cache, the first page is fetched while the loading layout shows.
            this.listView.setVisibility(View.GONE);
            this.loadingLayout.setVisibility(View.VISIBLE);
            this.requestManager.loadFeed(true, this.requestCallback);
        }

    }

    // Asks for confirmation before removing the item at the given position.
    final void showItemActions(int position) {
        ActionSheetDialog dialog = new ActionSheetDialog(this.context, this.rootView);
        dialog.setTitle(R.string.delete_dialog_title);
        dialog.setMessage(R.string.delete_dialog_message);
        dialog.setPositiveButton(R.string.delete_dialog_confirm);
        dialog.setNegativeButton(R.string.dialog_negative);
        dialog.setListener(new WatchdogItemActionCallback(this, position));
        dialog.show();
    }

    final void updateEmptyView(boolean isEmpty, boolean loadFailed) {
        // 8 and 0 are View.GONE and View.VISIBLE: the empty text shows when isEmpty is true, and
        // the list shows otherwise. loadFailed only picks which text the empty view holds.
        byte listVisibility = 8;
        TextView emptyView = (TextView)this.rootView.findViewById(R.id.inbox_txt_empty);
        byte emptyVisibility;
        if(isEmpty) {
            emptyVisibility = 0;
        } else {
            emptyVisibility = 8;
        }

        emptyView.setVisibility(emptyVisibility);
        if(loadFailed) {
            emptyView.setText(R.string.load_failed);
        } else {
            emptyView.setText(R.string.inbox_empty);
        }

        CustomListView list = this.listView;
        if(!isEmpty) {
            listVisibility = 0;
        }

        list.setVisibility(listVisibility);
    }
}
