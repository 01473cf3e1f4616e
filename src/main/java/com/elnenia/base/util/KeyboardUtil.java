/*
 * Static helpers that stop the soft keyboard from opening with a screen, open it for a view, and
 * hide it for a view or a whole activity.
 */
package com.elnenia.base.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘的显示与隐藏
 */
public final class KeyboardUtil {

	private KeyboardUtil() {
	}

	/**
	 * 界面打开时不自动弹出软键盘（在setContentView之前调用）
	 * 
	 * @param activity 界面
	 */
	public static void init(Activity activity) {
		activity.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	}

	/**
	 * 为输入框弹出软键盘
	 * 
	 * @param view 输入框
	 */
	public static void showKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) view.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
	}

	/**
	 * 隐藏输入框的软键盘
	 * 
	 * @param view 输入框
	 */
	public static void hideKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) view.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Works from the view's window token, so the view has to be attached to a window.
		imm.hideSoftInputFromWindow(view.getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/**
	 * 隐藏界面的软键盘
	 * 
	 * @param activity 界面
	 */
	public static void hideKeyboard(Activity activity) {
		// When no view has focus, the decor view is used instead, because views in the same window
		// share its window token.
		View focus = activity.getCurrentFocus();
		if (focus == null) {
			focus = activity.getWindow().getDecorView();
		}
		hideKeyboard(focus);
	}
}
