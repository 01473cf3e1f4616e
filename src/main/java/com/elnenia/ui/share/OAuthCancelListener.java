/*
 * Click handler that sets QQShareActivity's static authStatus to 100, then finishes its
 * QQWeiboLoginActivity.
 */
package com.elnenia.ui.share;

import android.view.View;

final class OAuthCancelListener implements View.OnClickListener {
	final QQWeiboLoginActivity activity;

	OAuthCancelListener(QQWeiboLoginActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View arg0) {
		QQShareActivity.authStatus = 100;
		activity.finish();
	}
}
