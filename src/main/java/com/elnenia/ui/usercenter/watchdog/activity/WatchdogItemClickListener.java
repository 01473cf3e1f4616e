/*
 * Opens the screen for a tapped inbox row: friend rows start MessageChatActivity with the user's
 * id and name, and all other types start MessageNoticeActivity with the item type.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elnenia.data.model.MessageItem;

final class WatchdogItemClickListener implements AdapterView.OnItemClickListener {
    final WatchdogListPanel owner;

    WatchdogItemClickListener(WatchdogListPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps are ignored when the data source is missing or empty, or the position falls outside
        // its items, such as a row past the last item.
        if(this.owner.dataSource != null && !this.owner.dataSource.isEmpty() && position >= 0 && position < this.owner.dataSource.getItems().size()) {
            MessageItem item = (MessageItem)this.owner.dataSource.getItems().get(position);
            if(item.getType().equals("friend")) {
                Intent chatIntent = new Intent(this.owner.context, MessageChatActivity.class);
                // Extras use the keys activity_extra and activity_extra2; for notices,
                // activity_extra carries the type string instead of a user id.
                chatIntent.putExtra("activity_extra", item.getUser().getId());
                chatIntent.putExtra("activity_extra2", item.getUser().getName());
                this.owner.context.startActivity(chatIntent);
            } else {
                Intent noticeIntent = new Intent(this.owner.context, MessageNoticeActivity.class);
                noticeIntent.putExtra("activity_extra", item.getType());
                this.owner.context.startActivity(noticeIntent);
            }
        }

    }
}
