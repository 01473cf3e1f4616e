/*
 * Click handler that closes an ActiveSpaceActivity, first hiding the soft keyboard from whichever
 * view holds focus so it does not stay open after the screen finishes.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 	关闭当前界面点击行为
 *
 *
 */
final class ActiveSpaceCloseClickListener implements View.OnClickListener {
	
	final ActiveSpaceActivity activity;
	
	/**
	 * 构造函数
	 * @param ac ActiveSpaceActivity
	 */
	ActiveSpaceCloseClickListener(ActiveSpaceActivity ac) {
		activity = ac;
	}

	@Override
	public void onClick(View v) {
		// 隐藏软键盘
		View focus = activity.getCurrentFocus();
		// With no focused view there is no window token to pass, so the keyboard step is skipped
		// and the activity still finishes.
		if (focus != null) {
			((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
			.hideSoftInputFromWindow(focus.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
		// 关闭当前界面
		activity.finish();
	}
}
