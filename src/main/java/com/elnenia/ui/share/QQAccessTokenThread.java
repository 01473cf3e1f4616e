package com.elnenia.ui.share;

import android.os.Message;

final class QQAccessTokenThread extends Thread {
	final QQShareActivity activity;

	QQAccessTokenThread(QQShareActivity activity) {
		this.activity = activity;
	}

	/**
	 * Replaces the static oauth with the result, then posts what 0. If the call throws, what 1
	 * with no reply is posted, which the handler shows as a failed share.
	 */
	public final void run() {
		try {
			QQShareActivity.oauth = com.tencent.weibo.e.c.a(QQShareActivity.oauth);
			Message msg = new Message();
			msg.what = 0;
			activity.handler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(1);
		}
	}
}
