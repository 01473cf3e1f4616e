/*
 * Process-wide singleton holding the latest fix as an AccountInfo with only latitude and longitude
 * set. update replaces that object as a whole. A static helper turns an Address into display text.
 */
package com.elnenia.base.location;

import android.location.Address;
import android.location.Location;
import android.text.TextUtils;

import com.elnenia.data.model.AccountInfo;

/**
 * 当前位置：LocationHelper 收到的最新定位结果，以及地址的显示文字。
 */
public final class LocationService {

	private static LocationService instance;

	/**
	 * Starts as an empty object rather than null, so getCurrentLocation never returns null.
	 */
	private AccountInfo currentLocation = new AccountInfo();

	private LocationService() {
	}

	public static synchronized LocationService getInstance() {
		if (instance == null) {
			instance = new LocationService();
		}
		return instance;
	}

	/**
	 * 最新的位置；还没有定位结果时 hasLocation() 为 false
	 */
	public AccountInfo getCurrentLocation() {
		return currentLocation;
	}

	/**
	 * 记下一次定位结果
	 */
	public void update(Location location) {
		if (location == null) {
			return;
		}
		// A new object on every fix means a reference obtained earlier keeps its old coordinates.
		AccountInfo info = new AccountInfo();
		info.setLatitude(location.getLatitude());
		info.setLongitude(location.getLongitude());
		currentLocation = info;
	}

	/**
	 * 地址的显示文字：有地址行时按行连起来，否则按省、市、区、街道、门牌拼接
	 */
	public static String formatAddress(Address address) {
		if (address == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		// getMaxAddressLineIndex is -1 when the address has no lines. Lines are joined with no
		// separator.
		if (address.getMaxAddressLineIndex() >= 0) {
			for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
				String line = address.getAddressLine(i);
				if (!TextUtils.isEmpty(line)) {
					sb.append(line);
				}
			}
		}
		if (sb.length() == 0) {
			String[] parts = { address.getAdminArea(), address.getLocality(), address.getSubLocality(),
					address.getThoroughfare(), address.getFeatureName() };
			for (String part : parts) {
				// Parts already contained in the text are skipped, so a province and city with the
				// same name appear once; for example, Guangdong, Shenzhen and Nanshan give
				// "GuangdongShenzhenNanshan".
				if (!TextUtils.isEmpty(part) && sb.indexOf(part) < 0) {
					sb.append(part);
				}
			}
		}
		return sb.toString();
	}
}
