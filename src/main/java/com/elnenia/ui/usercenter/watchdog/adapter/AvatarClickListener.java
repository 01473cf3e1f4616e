/*
 * Reports the sender id of the chat row at a fixed position to the adapter's UserIdCallback when
 * the avatar is tapped.
 */
package com.elnenia.ui.usercenter.watchdog.adapter;

import android.view.View;

final class AvatarClickListener implements View.OnClickListener {
	final MessageChatAdapter adapter;
	private final int position;

	AvatarClickListener(MessageChatAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {		
		// The message is looked up at click time, so the position indexes whatever list the
		// adapter holds then. Nothing happens when no listener is set.
		if (adapter.userClickListener != null) {
			adapter.userClickListener.onUserClick(adapter.messages
					.get(position).getSender().getId());
		}

	}

}
