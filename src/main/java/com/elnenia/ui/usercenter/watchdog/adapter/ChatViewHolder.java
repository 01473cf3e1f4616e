/*
 * Caches the three views of a chat row, so MessageChatAdapter.getView can rebind a recycled row
 * without calling findViewById again.
 */
package com.elnenia.ui.usercenter.watchdog.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ChatViewHolder {
	final MessageChatAdapter adapter;
	ImageView avatarView;
	TextView contentView;
	TextView timeView;

	ChatViewHolder(MessageChatAdapter adapter) {
		this.adapter = adapter;
	}
}
