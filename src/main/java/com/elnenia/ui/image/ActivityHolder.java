/*
 * Holds a static BaseActivity reference that getCurrentActivity returns; the field starts as null.
 */
package com.elnenia.ui.image;

import com.elnenia.ui.activity.BaseActivity;

/**
 * 保持对当前Activity的引用。
 * 
 */
public final class ActivityHolder {

	private static Object anchor = null;
	
	private static BaseActivity currentActivity = null;

	/**
	 * 返回当前Activity实例
	 */
	public static BaseActivity getCurrentActivity() {

		return currentActivity;
	}
}
