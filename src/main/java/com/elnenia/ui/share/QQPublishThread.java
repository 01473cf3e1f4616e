/*
 * Worker thread that sends the text by calling api.a with the static QQShareActivity.oauth. It
 * uses the seven-argument call when no image URL is set and the five-argument one otherwise. It
 * posts the returned string as what 1, and an exception posts an empty what 1.
 */
package com.elnenia.ui.share;

import android.os.Message;

import com.elnenia.base.cache.UrlMapper;

final class QQPublishThread extends Thread {
	final QQShareActivity activity;
	private final String content;

	QQPublishThread(QQShareActivity activity, String content) {
		this.activity = activity;
		this.content = content;
	}

	public final void run() {
		com.tencent.weibo.a.c api = new com.tencent.weibo.a.c("1.0");
		try {
			// A URL starting with "{" is mapped by UrlMapper and written back to the activity.
			if ((activity.imageUrl != null) && activity.imageUrl.startsWith("{")) {
				activity.imageUrl = UrlMapper.getInstance().mapUrlWithWidth(
						activity.imageUrl, "");
			}
			String rt;
			if ((activity.imageUrl == null) || ("".equals(activity.imageUrl))) {
				rt = api.a(QQShareActivity.oauth, "json", content, "127.0.0.1",
						" ", " ", "0");
			} else {
				rt = api.a(QQShareActivity.oauth, "json", content, "127.0.0.1",
						activity.imageUrl);
			}
			Message msg = new Message();
			msg.what = 1;
			msg.obj = rt;
			activity.handler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(1);
		}
		// This runs whether or not the publish threw.
		api.a();
	}
}
