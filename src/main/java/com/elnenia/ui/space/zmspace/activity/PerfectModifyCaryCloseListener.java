/*
 * Close handler that hides the soft keyboard for the focused view's window, then finishes the
 * activity.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 关闭事件
 */
final class PerfectModifyCaryCloseListener implements View.OnClickListener {
	
	final PerfectModifyCaryActivity activity;
	
	PerfectModifyCaryCloseListener(PerfectModifyCaryActivity activity) {
		this.activity = activity;
	}

	/**
	 * Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS, so a keyboard that was forced open is not
	 * hidden by this call.
	 */
	public final void onClick(View v) {
		// 隐藏软键盘
		((InputMethodManager) activity.getSystemService("input_method"))
				.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2);
		activity.finish();
	}
}
