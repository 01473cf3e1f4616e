package com.elnenia.ui.share;

import android.os.Message;

final class QQAccessTokenThread extends Thread {
	final QQShareActivity activity;

	QQAccessTokenThread(QQShareActivity activity) {
		this.activity = activity;
	}

	/**
	 * Replaces the static oauth with the result, then posts what 0. If the call throws, no message
	 * is sent and the handler is never told.
	 */
	public final void run() {
		try {
			QQShareActivity.oauth = com.tencent.weibo.e.c.a(QQShareActivity.oauth);
			Message msg = new Message();
			msg.what = 0;
			activity.handler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
