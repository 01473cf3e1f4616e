/*
 * Deletes an inbox entry after the user confirms the delete dialog: a friend entry deletes the
 * chat with that user, and any other type deletes all feeds of that type.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import com.elnenia.data.model.MessageItem;
import com.elnenia.ui.common.view.ConfirmListener;

final class WatchdogItemActionCallback implements ConfirmListener {
    private final int position;
    final WatchdogListPanel owner;

    WatchdogItemActionCallback(WatchdogListPanel owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onConfirm() {
        // Requires a non-empty data source; the position is not range-checked here, so it must
        // still index the current items.
        if(this.owner.dataSource != null && !this.owner.dataSource.isEmpty()) {
            MessageItem item = (MessageItem)this.owner.dataSource.getItems().get(this.position);
            if(item.getType().equals("friend")) {
                this.owner.requestManager.deleteChat(item.getUser().getId(), this.owner.requestCallback);
            } else {
                this.owner.requestManager.deleteFeedsByType(item.getType(), this.owner.requestCallback);
            }
        }

    }
}
