/*
 * Reports whether the device is in landscape by reading the orientation from the system-wide
 * Resources configuration.
 */
package com.elnenia.base.util;

import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * 屏幕方向
 */
public final class ScreenUtil {

	private ScreenUtil() {
	}

	/**
	 * 当前是否横屏 (读取系统的当前配置)
	 */
	public static boolean isLandscape() {
		return Resources.getSystem().getConfiguration().orientation
				== Configuration.ORIENTATION_LANDSCAPE;
	}
}
