/*
 * Shows a popup action sheet, built from the chat message menu and anchored at the pressed view,
 * when the chat adapter reports a content click on a message.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import android.view.View;

import com.elnenia.R;
import com.elnenia.ui.common.view.PopupActionSheet;
import com.elnenia.ui.usercenter.watchdog.adapter.ContentClickCallback;

final class MessageLongPressListener implements ContentClickCallback {
    final MessageChatActivity activity;

    MessageLongPressListener(MessageChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContentClick(long messageId, View anchor, String text) {
        PopupActionSheet popup = new PopupActionSheet(this.activity);
        popup.setMenuResource(R.menu.message_chat_menu);
        // The menu listener carries the message id and text, so delete and copy act on this
        // message without looking it up again.
        popup.setOnItemClickListener(new MessageMenuItemListener(this, messageId, text));
        popup.show(anchor);
    }
}
