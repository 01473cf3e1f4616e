/*
 * Receives replies for MessageListController's requests and writes the results back into that
 * controller's fields and list view. Page replies (states 45 and 126) append to listView.items the
 * entries past those already shown, update the activity header count and store the last entry's
 * time in the static lastTimestamp cursor. A successful state 46 reply clears the list and
 * requests the first page again. onRequestStart clears the controller's loading and refreshing
 * flags, which the adapter reads before asking for more pages.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import android.view.View;

import com.elnenia.R;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.protocol.GetGroupProtocol;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.base.protocol.GetNamedGroupProtocol;
import com.elnenia.data.model.UserRecordEntry;
import com.elnenia.ui.common.view.ToastUtil;

import java.util.ArrayList;

final class ListResponseHandler implements ApiConfig {
    final MessageListController controller;

    ListResponseHandler(MessageListController listController) {
        this.controller = listController;
    }

    @Override
    public final void onRequestStart(ProtocolHandlerBase response) {
        // Every request start clears both flags, so the adapter's onDataReset may request pages
        // again and the end-of-list toast can appear again after a later end.
        controller.loading = false;
        controller.refreshing = false;
    }

    @Override
    public final void onResponse(ProtocolHandlerBase response) {
        if (response.isRequestOk()) {
            GetGroupProtocol feedListReq;

            // Page replies for the group list; the response is read as a GetGroupProtocol, and the
            // controller's context must be a WatchdogMainActivity for the header casts below.
            if (response.getState() == 45) {
                if (response.isResultOk()) {
                    feedListReq = (GetGroupProtocol) response;
                    // Result code 1 brings no new entries: the footer goes, the header drops to 0
                    // only when nothing is shown, and loading set to true makes onDataReset stop
                    // requesting pages.
                    if (response.getResultCode() == 1) {
                        controller.listView.removeFooter();
                        controller.listView.notifyDataSetChanged();
                        if (controller.listView.items.size() == 0) {
                            ((WatchdogMainActivity) controller.context).setHeaderCount(0);
                        }
                        controller.loading = true;
                    } else {
                        // The loop treats the first listView.items.size() entries of the paged
                        // list as already shown and appends only the rest; for example, with 20
                        // rows shown and 30 entries in the paged list, indices 20 to 29 are
                        // appended.
                        controller.dataSource = feedListReq.getPagedList();
                        ArrayList items = controller.dataSource.getItems();
                        // count is the paged list's full size, not the number of entries added by
                        // this page.
                        controller.count = items.size();
                        ((WatchdogMainActivity) controller.context).setHeaderCount(controller.count);
                        int i = controller.listView.items.size();
                        while (i < items.size()) {
                            controller.listView.items.add((UserRecordEntry) items.get(i));
                            // The last item's time becomes the cursor for the next page, also when
                            // that item is at index 0.
                            if (i == items.size() - 1) {
                                MessageListController.lastTimestamp = ((UserRecordEntry) items.get(i)).getCreatedOn();
                            }
                            i++;
                        }
                        controller.listView.notifyDataSetChanged();
                        // At the end of the data the footer is removed and loading set to true, so
                        // the next scroll to the bottom shows the no-more toast instead of a
                        // request.
                        if (feedListReq.getPagedList().isReachedEnd()) {
                            controller.listView.removeFooter();
                            controller.loading = true;
                        }
                    }
                } else {
                    // On a failed result the server message is shown and the footer removed; rows
                    // already in the list stay.
                    ToastUtil.show(controller.context, response.getResultMessage());
                    controller.listView.removeFooter();
                }
                // The empty text is shown only when the list holds no rows after this reply.
                if (controller.listView.items.isEmpty()) {
                    controller.updateEmptyView(true, false);
                } else {
                    controller.updateEmptyView(false, false);
                }
            } else if (response.getState() == 46) {
                if (response.isResultOk()) {
                    ToastUtil.show(controller.context, controller.context.getText(R.string.delete_succeeded).toString());
                    controller.listView.items.clear();
                    controller.listView.addFooter();
                    controller.service.requestGroup(3, controller.defaultStartTime(), controller.defaultEndTime(), 0L, true, controller.callback);
                } else {
                    ToastUtil.show(controller.context, response.getResultMessage());
                }
            } else if (response.getState() == 126) {
                GetNamedGroupProtocol searchListReq;

                // Search page replies follow the same steps as state 45, with the response read as
                // a GetNamedGroupProtocol.
                if (response.isResultOk()) {
                    searchListReq = (GetNamedGroupProtocol) response;
                    if (response.getResultCode() == 1) {
                        controller.listView.removeFooter();
                        controller.listView.notifyDataSetChanged();
                        if (controller.listView.items.size() == 0) {
                            ((WatchdogMainActivity) controller.context).setHeaderCount(0);
                        }
                        controller.loading = true;
                    } else {
                        controller.dataSource = searchListReq.getPagedList();
                        ArrayList items = controller.dataSource.getItems();
                        controller.count = items.size();
                        ((WatchdogMainActivity) controller.context).setHeaderCount(controller.count);
                        int i = controller.listView.items.size();
                        while (i < items.size()) {
                            controller.listView.items.add((UserRecordEntry) items.get(i));
                            // Unlike the state-45 loop, the cursor is not updated when the last
                            // entry sits at index 0, so a one-entry result keeps the previous
                            // lastTimestamp.
                            if (i != 0 && i == items.size() - 1) {
                                MessageListController.lastTimestamp = ((UserRecordEntry) items.get(i)).getCreatedOn();
                            }
                            i++;
                        }
                        controller.listView.notifyDataSetChanged();
                        if (searchListReq.getPagedList().isReachedEnd()) {
                            controller.listView.removeFooter();
                            controller.loading = true;
                        }
                    }
                } else {
                    ToastUtil.show(controller.context, response.getResultMessage());
                    controller.listView.removeFooter();
                }
                if (controller.listView.items.isEmpty()) {
                    controller.updateEmptyView(true, false);
                } else {
                    controller.updateEmptyView(false, false);
                }
            }
        } else {
            // A request that failed outright passes true as the second argument only when the list
            // is empty; with rows present the list simply stays visible.
            controller.listView.removeFooter();
            if (controller.listView.items.isEmpty()) {
                controller.updateEmptyView(true, true);
            } else {
                controller.updateEmptyView(false, false);
            }
        }
        // Every reply, including states not handled above, ends by hiding the empty layout,
        // showing the list and clearing its loading state.
        controller.emptyLayout.setVisibility(View.GONE);
        controller.listView.setVisibility(View.VISIBLE);
        controller.listView.setLoading(false);
        controller.listView.setVisibility(View.VISIBLE);
    }
}
