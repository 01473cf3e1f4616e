/*
 * Handles every response for the inbox panel: feed pages, plus results of the other requests that
 * share this callback. A feed response either marks the end of the list or appends new items,
 * updates the header count and lastItemTime, and toggles the empty view. Other handled states show
 * the server message and, on success, clear and reload the feed from the start. After any
 * response, the loading layout hides and the list shows with loading turned off.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import android.view.View;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.protocol.FeedProtocol;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.model.MessageItem;
import com.elnenia.ui.common.view.ToastUtil;

import java.util.ArrayList;

final class WatchdogListCallback implements ApiConfig {
    final WatchdogListPanel owner;

    WatchdogListCallback(WatchdogListPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(ProtocolHandlerBase response) {
        ArrayList<MessageItem> items;
        if(response.isRequestOk()) {
            // State 113 responses are cast to FeedProtocol and handled as feed pages.
            if(response.getState() == 113) {
                if(response.isResultOk()) {
                    FeedProtocol listResponse = (FeedProtocol) response;
                    // Result code 1 means there is no further page: the footer goes and noMore
                    // stops paging, while the shown items stay as they are.
                    if(response.getResultCode() == 1) {
                        this.owner.listView.removeFooter();
                        this.owner.listView.notifyDataSetChanged();
                        this.owner.noMore = true;
                    } else {
                        // The returned list is treated as cumulative: only entries beyond those
                        // already shown are appended. For example, with 20 shown and 35 returned,
                        // indices 20 to 34 are appended.
                        this.owner.dataSource = listResponse.getPagedList();
                        items = this.owner.dataSource.getItems();
                        this.owner.itemCount = items.size();
                        ((WatchdogMainActivity) this.owner.context).setHeaderCount(this.owner.itemCount);

                        for (int index = this.owner.listView.items.size(); index < items.size(); ++index) {
                            this.owner.listView.items.add(items.get(index));
                            // lastItemTime takes the time of the last appended item, except when
                            // that item is at index 0. The field is static, so every panel shares
                            // it.
                            if (index != 0 && index == items.size() - 1) {
                                WatchdogListPanel.lastItemTime = items.get(index).getTime();
                            }
                        }

                        this.owner.listView.notifyDataSetChanged();
                        if (listResponse.getPagedList().isReachedEnd()) {
                            this.owner.listView.removeFooter();
                            this.owner.noMore = true;
                        }
                    }
                }else {
                    // On a failed result the server message is shown and the footer removed, so
                    // the list stops showing a load in progress.
                    ToastUtil.show(this.owner.context, response.getResultMessage());
                    this.owner.listView.removeFooter();
                }

                // The empty view is chosen from the shown items after every feed outcome.
                if(this.owner.listView.items.isEmpty()) {
                    this.owner.updateEmptyView(true, false);
                } else {
                    this.owner.updateEmptyView(false, false);
                }
            } else if(response.getState() == 123 || response.getState() == 125 || response.getState() == 118 || response.getState() == 129) {
                if(response.isResultOk()) {
                    ToastUtil.show(this.owner.context, response.getResultMessage());
                    // A successful action clears the shown items, re-adds the footer, reloads the
                    // first page and asks the main activity to refresh. The context must be a
                    // WatchdogMainActivity.
                    this.owner.listView.items.clear();
                    this.owner.listView.addFooter();
                    this.owner.requestManager.loadFeed(true, this.owner.requestCallback);
                    ((WatchdogMainActivity) this.owner.context).refreshData();
                } else {
                    ToastUtil.show(this.owner.context, response.getResultMessage());
                }
            }
        } else {
            // Request failure: with nothing shown, the empty view displays the load-failed text.
            this.owner.listView.removeFooter();
            if(this.owner.listView.items.isEmpty()) {
                this.owner.updateEmptyView(true, true);
            } else {
                this.owner.updateEmptyView(false, false);
            }
        }

        // Runs for every response, so the list view ends up visible even when updateEmptyView hid
        // it.
        this.owner.loadingLayout.setVisibility(View.GONE);
        this.owner.listView.setVisibility(View.VISIBLE);
        this.owner.listView.setLoading(false);
        this.owner.listView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onRequestStart(ProtocolHandlerBase response) {
        // Clearing both flags before each request lets paging resume and the end toast appear
        // again after a reload.
        this.owner.noMore = false;
        this.owner.endToastShown = false;
    }
}
