package com.elnenia.ui.usercenter.watchdog.activity;

import android.view.View;

import com.elnenia.data.model.MessageItem;

/**
 * Sends the user id, the item id and 1. friendRequest items go through answerFriendRequest and other types
 * through answerSpaceRecommendation. Expects the item to have a user.
 */
final class FriendRequestAcceptListener implements View.OnClickListener {
    private final MessageItem item;
    final WatchdogListAdapter owner;

    FriendRequestAcceptListener(WatchdogListAdapter owner, MessageItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        if(this.item.getType().equals("friendRequest")) {
            this.owner.owner.requestManager.answerFriendRequest(this.item.getUser().getId(), this.item.getId(), 1, this.owner.owner.requestCallback);
        } else {
            this.owner.owner.requestManager.answerSpaceRecommendation(this.item.getUser().getId(), this.item.getId(), 1, this.owner.owner.requestCallback);
        }

    }
}
