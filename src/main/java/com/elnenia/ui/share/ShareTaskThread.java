package com.elnenia.ui.share;

/**
 * Calls QqShareHelper.publish on a new thread, so the thread that starts it is not blocked.
 */
final class ShareTaskThread extends Thread {
	private final String imgPath;
	private final String content;
	final QqShareHelper owner;

	ShareTaskThread(QqShareHelper owner, String imgPath, String content) {
		this.owner = owner;
		this.imgPath = imgPath;
		this.content = content;
	}

	public final void run() {
		QqShareHelper.publish(this.owner, this.imgPath, this.content);
	}
}
