/*
 * Handles a user click reported by the chat adapter by building a new CardLoader on the chat
 * activity for each click and loading that user's card, passing false as the second argument.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import com.elnenia.ui.image.CardLoader;
import com.elnenia.ui.usercenter.watchdog.adapter.UserIdCallback;

final class MessageAvatarClickListener implements UserIdCallback {
    final MessageChatActivity activity;

    MessageAvatarClickListener(MessageChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUserClick(long userId) {
        (new CardLoader(this.activity)).loadCard(userId, false);
    }
}
