/*
 * Reads the device id, subscriber id and ANDROID_ID from the system. A null value, or any
 * exception such as a SecurityException when permission is missing, becomes an empty string, so
 * callers never receive null.
 */
package com.elnenia.base.device;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * 读取设备标识（随ClientInfo发送给服务器），取不到时返回""
 */
public final class DataObserver {

	private DataObserver() {
	}

	/**
	 * 设备号(IMEI/MEID)
	 */
	public static String getDeviceId(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			// getSystemService may return null on devices without telephony; the resulting
			// NullPointerException is caught below and gives "".
			return valueOf(tm.getDeviceId());
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * 用户识别码(IMSI)
	 */
	public static String getSubscriberId(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			return valueOf(tm.getSubscriberId());
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * 硬件标识(ANDROID_ID)
	 */
	public static String getHardwareId(Context context) {
		try {
			return valueOf(Settings.Secure.getString(
					context.getContentResolver(), Settings.Secure.ANDROID_ID));
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Converts a null id to "" so that each getter returns a non-null string.
	 */
	private static String valueOf(String id) {
		return id == null ? "" : id;
	}
}
