package com.elnenia.ui.share;

/**
 * Calls bindAccount on a new thread, so the thread that starts it is not blocked.
 */
final class ShareTaskThread extends Thread {
	private final String token;
	private final String tokenSecret;
	final QqShareHelper owner;

	ShareTaskThread(QqShareHelper owner, String token, String tokenSecret) {
		this.owner = owner;
		this.token = token;
		this.tokenSecret = tokenSecret;
	}

	public final void run() {
		this.owner.bindAccount(this.token, this.tokenSecret);
	}
}
