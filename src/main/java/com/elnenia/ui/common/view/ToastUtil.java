/*
 * Static wrappers around Toast.makeText(...).show(). The four show overloads take either text or a
 * string resource id, with a given duration or Toast.LENGTH_SHORT. Every other method forwards its
 * arguments unchanged to one of them, so all variants behave the same way.
 */
package com.elnenia.ui.common.view;

import android.content.Context;
import android.widget.Toast;

/**
 * 显示提示（Toast）：文字或字符串资源，默认短时显示。在UI线程中调用
 */
public final class ToastUtil {
	/**
	 * The private constructor prevents instances; only the static methods are used.
	 */
	private ToastUtil() {
	}

	public static void show(Context context, CharSequence text, int duration) {
		Toast.makeText(context, text, duration).show();
	}

	/**
	 * Toast resolves resId through context's resources.
	 */
	public static void show(Context context, int resId, int duration) {
		Toast.makeText(context, resId, duration).show();
	}

	public static void show(Context context, CharSequence text) {
		show(context, text, Toast.LENGTH_SHORT);
	}

	public static void show(Context context, int resId) {
		show(context, resId, Toast.LENGTH_SHORT);
	}

	/**
	 * These aliases, and those below, add no behaviour of their own.
	 */
	public static void showToast(Context context, CharSequence text) {
		show(context, text);
	}

	public static void showToast(Context context, int resId) {
		show(context, resId);
	}

	public static void showToast(Context context, CharSequence text, int duration) {
		show(context, text, duration);
	}

	public static void showToast(Context context, int resId, int duration) {
		show(context, resId, duration);
	}

	public static void showMessage(Context context, CharSequence text) {
		show(context, text);
	}

	public static void showMessageById(Context context, int resId) {
		show(context, resId);
	}

	public static void showById(Context context, int resId, int duration) {
		show(context, resId, duration);
	}

	public static void showText(Context context, CharSequence text) {
		show(context, text);
	}

	public static void showTextRes(Context context, int resId) {
		show(context, resId);
	}

	public static void showTextDuration(Context context, CharSequence text, int duration) {
		show(context, text, duration);
	}

	public static void showWithDuration(Context context, int resId, int duration) {
		show(context, resId, duration);
	}
}
