/*
 * Click handler that only finishes its QQWeiboLoginActivity, without setting authStatus or a
 * result.
 */
package com.elnenia.ui.share;

import android.view.View;

final class QQWeiboLoginCloseListener implements View.OnClickListener {
	final QQWeiboLoginActivity activity;

	QQWeiboLoginCloseListener(QQWeiboLoginActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.finish();
	}
}
