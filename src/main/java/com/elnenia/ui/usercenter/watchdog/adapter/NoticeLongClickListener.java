/*
 * Passes the long-pressed notice to the adapter's NoticeActionListener and returns false, so
 * Android treats the long press as not consumed.
 */
package com.elnenia.ui.usercenter.watchdog.adapter;

import android.view.View;

import com.elnenia.data.model.UserMessage;

final class NoticeLongClickListener implements View.OnLongClickListener {
	final MessageNoticeAdapter adapter;
	private final UserMessage message;

	NoticeLongClickListener(MessageNoticeAdapter adapter, UserMessage message) {
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public final boolean onLongClick(View v) {

		adapter.noticeActionListener.onNoticeAction(message);
		return false;
	}
}
