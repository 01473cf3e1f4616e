/*
 * Click handler for QQShareActivity that sets the static authStatus to 100, then finishes that
 * activity.
 */
package com.elnenia.ui.share;

import android.view.View;

final class QQShareCancelListener implements View.OnClickListener {
	final QQShareActivity activity;
	
	QQShareCancelListener(QQShareActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		QQShareActivity.authStatus = 100;
		activity.finish();
	}
}
