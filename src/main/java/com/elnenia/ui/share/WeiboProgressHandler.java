/*
 * Adapts the activity's progress dialog to ProgressListener: onShow shows a fixed sending message
 * and onDismiss closes it. ShareHelper uses it for the Renren share.
 */
package com.elnenia.ui.share;

import com.elnenia.ui.activity.BaseActivity;

final class WeiboProgressHandler implements ProgressListener {

	private final BaseActivity activity;
	
	WeiboProgressHandler(BaseActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onShow() {
		activity.showProgress("", "正在发送");
	}

	@Override
	public final void onDismiss() {
		activity.dismissProgress();
	}

}
