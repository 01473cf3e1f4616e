/*
 * Click handler that finishes the WeiboLoginActivity it was given whenever the attached view is
 * clicked.
 */
package com.elnenia.ui.share.sina;

import android.view.View;

final class WeiboCloseClickListener implements View.OnClickListener {

	private final WeiboLoginActivity activity;

	WeiboCloseClickListener(WeiboLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
