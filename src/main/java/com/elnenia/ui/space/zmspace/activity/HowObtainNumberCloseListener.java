/*
 * Click handler that closes HowObtainNumberActivity by calling finish, with no other work.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.view.View;

/**
 * 关闭当前页面
 */
final class HowObtainNumberCloseListener implements View.OnClickListener {

	final HowObtainNumberActivity activity;
	
	HowObtainNumberCloseListener(HowObtainNumberActivity activity) {
		super();
		this.activity = activity;
	}

	public final void onClick(View arg0) {
		activity.finish();
	}
}
