/*
 * Reloads the conversation with the activity's current target on each refresh, starting from
 * message id 0 and using the activity as the result callback.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import com.elnenia.ui.common.view.pulltorefresh.RefreshListener;

final class MessageChatRefreshListener implements RefreshListener {
    final MessageChatActivity activity;

    MessageChatRefreshListener(MessageChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        // The third argument is true only when the refresh is not a pull-down.
        this.activity.messageRepository.loadChat(this.activity.targetId, 0L, !this.activity.refreshList.isPullDownRefresh(), this.activity);
    }
}
