package com.elnenia.ui.share;

import android.os.Message;

final class QQRefreshTokenThread extends Thread {
	final QQShareActivity activity;

	QQRefreshTokenThread(QQShareActivity activity) {
		this.activity = activity;
	}

	/**
	 * Replaces the static oauth with the refreshed value and posts what 2. If the call throws, what
	 * 1 with no reply is posted, which the handler shows as a failed share.
	 */
	public final void run() {
		try {
			QQShareActivity.oauth = com.tencent.weibo.e.c.b(QQShareActivity.oauth);
			Message msg = new Message();
			msg.what = 2;
			activity.handler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(1);
		}
	}
}
