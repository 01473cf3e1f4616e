/*
 * Runs the chosen entry of the chat message menu for one message: delete asks the message
 * repository to remove it from the current conversation, and copy puts its text on the clipboard
 * and confirms with a toast. Any other menu id does nothing.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import android.text.ClipboardManager;

import com.elnenia.R;
import com.elnenia.ui.common.view.ActionSheetItem;
import com.elnenia.ui.common.view.PopupActionSheetListener;
import com.elnenia.ui.common.view.ToastUtil;

final class MessageMenuItemListener implements PopupActionSheetListener {
    private final long messageId;
    private final String text;
    final MessageLongPressListener owner;

    MessageMenuItemListener(MessageLongPressListener owner, long messageId, String text) {
        this.owner = owner;
        this.messageId = messageId;
        this.text = text;
    }

    @Override
    public final void onItemClick(ActionSheetItem item, int position) {
        switch(item.getId()) {
            case R.id.delete:
                // The activity is passed as the result callback, so it is told when the deletion
                // finishes.
                this.owner.activity.messageRepository.deleteChatMessage(this.owner.activity.targetId, this.messageId, this.owner.activity);
                break;
            case R.id.copy:
                // This is the android.text ClipboardManager, which takes plain text through
                // setText.
                ClipboardManager clipboard = (ClipboardManager)this.owner.activity.getSystemService("clipboard");
                clipboard.setText(this.text);
                ToastUtil.show(this.owner.activity, this.owner.activity.getText(R.string.copied_to_clipboard).toString());
        }

    }
}
