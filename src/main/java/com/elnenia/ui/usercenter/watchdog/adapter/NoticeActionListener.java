package com.elnenia.ui.usercenter.watchdog.adapter;

import com.elnenia.data.model.Message2;

/**
 * Receives the full notice message.
 */
public interface NoticeActionListener {
	public void onNoticeAction(Message2 m);
}
