/*
 * Asks the controller's service to remove the record at a fixed position once the user confirms,
 * sending the reply to the controller's shared callback.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import com.elnenia.data.model.UserRecordEntry;
import com.elnenia.ui.common.view.ConfirmListener;

final class ItemRetryCallback implements ConfirmListener {
    final MessageListController controller;
    private final int index;

    ItemRetryCallback(MessageListController listController, int position) {
        this.controller = listController;
        this.index = position;
    }

    @Override
    public final void onConfirm() {
        // The position indexes dataSource, not listView.items, and must lie within that list.
        if (this.controller.dataSource != null && !this.controller.dataSource.isEmpty()) {
            UserRecordEntry entry = (UserRecordEntry) this.controller.dataSource.getItems().get(this.index);
            this.controller.service.requestGroupRemove(entry.getRecordType(), entry.computeId(), this.controller.callback);
        }
    }
}
