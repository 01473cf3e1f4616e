/*
 * Receives the notice that was long-pressed, as passed by NoticeLongClickListener.
 */
package com.elnenia.ui.usercenter.watchdog.adapter;

import com.elnenia.data.model.UserMessage;

public interface NoticeActionListener {
	public void onNoticeAction(UserMessage m);
}
