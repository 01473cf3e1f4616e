/*
 * Shows the activity's progress dialog with a fixed sending message on onStart and closes it on
 * onEnd.
 */
package com.elnenia.ui.share;

import com.elnenia.ui.activity.BaseActivity;

final class ShareProgressHandler implements ShareProgressListener {

	private final BaseActivity activity;
	
	ShareProgressHandler(BaseActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onStart() {
		activity.showProgress("", "正在发送");
	}

	@Override
	public final void onEnd() {
		activity.dismissProgress();
	}

}
