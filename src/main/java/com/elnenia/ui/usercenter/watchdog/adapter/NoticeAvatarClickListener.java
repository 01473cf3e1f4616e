/*
 * Opens the sender's card when a request notice's avatar is tapped, using a CardLoader built on
 * the adapter's context, which must be a BaseActivity. MessageNoticeAdapter attaches this listener
 * only when the sender is present, since the sender's id is read here.
 */
package com.elnenia.ui.usercenter.watchdog.adapter;

import android.view.View;

import com.elnenia.data.model.UserMessage;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.image.CardLoader;

final class NoticeAvatarClickListener implements View.OnClickListener {
	final MessageNoticeAdapter adapter;
	private final UserMessage message;

	NoticeAvatarClickListener(MessageNoticeAdapter adapter, UserMessage message) {
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public final void onClick(View v) {

		CardLoader cardLoader = new CardLoader((BaseActivity) adapter.context);
		cardLoader.loadCard(message.getSender().getId(), false);

	}

}
