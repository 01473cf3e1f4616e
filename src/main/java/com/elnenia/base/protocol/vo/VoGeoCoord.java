/*
 * Copies latitude and longitude out of an AccountInfo; a null argument leaves both at 0.0.
 */
package com.elnenia.base.protocol.vo;

import com.elnenia.data.model.AccountInfo;

/**
 * 经纬度（请求体中的geoCoord）
 */
public class VoGeoCoord {
	private double latitude;
	private double longitude;

	public VoGeoCoord(AccountInfo geo) {
		if (geo != null) {
			this.latitude = geo.getLatitude();
			this.longitude = geo.getLongitude();
		}
	}
}
