/*
 * Forwards a tap on a chat message's text to the adapter's ContentClickCallback, if one is set.
 */
package com.elnenia.ui.usercenter.watchdog.adapter;

import android.view.View;

final class ContentClickListener implements View.OnClickListener {
	final MessageChatAdapter adapter;
	private final String content;
	private final long messageId;

	/**
	 * Id and content are copied when the row is bound. AvatarClickListener instead looks its
	 * message up by position at click time.
	 */
	ContentClickListener(MessageChatAdapter adapter, long messageId,
			String content) {
		this.adapter = adapter;
		this.messageId = messageId;
		this.content = content;
	}

	@Override
	public final void onClick(View v) {
		if (adapter.contentClickListener != null) {
			adapter.contentClickListener.onContentClick(messageId, v, content);
		}
	}

}
