/*
 * Closes the chat screen on click by finishing the owning MessageChatActivity, which removes it
 * from the back stack.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import android.view.View;

final class MessageChatBackListener implements View.OnClickListener {
    final MessageChatActivity activity;

    MessageChatBackListener(MessageChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
