/*
 * Forwards a click to MessageChatActivity.submitMessage with the activity's input text, read as a
 * string at the moment of the click.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import android.view.View;

final class SendClickListener implements View.OnClickListener {
    final MessageChatActivity activity;

    SendClickListener(MessageChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public final void onClick(View v) {
        MessageChatActivity.submitMessage(this.activity, this.activity.inputEditText.getText().toString());
    }
}
