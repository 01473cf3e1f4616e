/*
 * Holds a geographic point in two forms: the raw latitude and longitude, and an offset-corrected
 * pair. Each pair has a flag telling whether any of its values has been set; setting either
 * coordinate raises that pair's flag, and nothing lowers it. fromJson fills a pair only when both
 * of its keys are present and non-null. On a JSONException it logs the error and still returns the
 * object built so far.
 */
package com.elnenia.data.model;

import com.elnenia.base.log.Logger;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地理坐标: 原始经纬度, 以及地图纠偏后的经纬度.
 */
public final class AccountInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private double latitude = 0;
	private double longitude = 0;
	/**
	 * Becomes true on the first setLatitude or setLongitude, even if only one of them was called.
	 * Because 0 is a valid coordinate, check this flag rather than the values.
	 */
	private boolean location = false;

	/** 纠偏后的坐标 */
	private double offsetLatitude = 0;
	private double offsetLongitude = 0;
	private boolean offsetLocation = false;

	public final double getLatitude() {
		return latitude;
	}

	public final void setLatitude(double latitude) {
		this.latitude = latitude;
		this.location = true;
	}

	public final double getLongitude() {
		return longitude;
	}

	public final void setLongitude(double longitude) {
		this.longitude = longitude;
		this.location = true;
	}

	public final double getOffsetLatitude() {
		return offsetLatitude;
	}

	public final void setOffsetLatitude(double offsetLatitude) {
		this.offsetLatitude = offsetLatitude;
		this.offsetLocation = true;
	}

	public final double getOffsetLongitude() {
		return offsetLongitude;
	}

	public final void setOffsetLongitude(double offsetLongitude) {
		this.offsetLongitude = offsetLongitude;
		this.offsetLocation = true;
	}

	/** 是否有坐标 */
	public final boolean hasLocation() {
		return location;
	}

	public final boolean hasOffsetLocation() {
		return offsetLocation;
	}

	/**
	 * A payload without "latitude"/"longitude" gives an object without location. Offset
	 * coordinates are read from "offsetLatitude"/"offsetLongitude" when present.
	 */
	public static AccountInfo fromJson(JSONObject json) {
		AccountInfo geo = new AccountInfo();
		try {
			if (!json.isNull("latitude") && !json.isNull("longitude")) {
				// If longitude then fails to parse, latitude and the flag are already set and are
				// returned as they are.
				geo.setLatitude(json.getDouble("latitude"));
				geo.setLongitude(json.getDouble("longitude"));
			}
			if (!json.isNull("offsetLatitude") && !json.isNull("offsetLongitude")) {
				geo.setOffsetLatitude(json.getDouble("offsetLatitude"));
				geo.setOffsetLongitude(json.getDouble("offsetLongitude"));
			}
		} catch (JSONException e) {
			Logger.getLogger("AccountInfo").error(e.getMessage(), e);
		}
		return geo;
	}

	@Override
	public String toString() {
		return new StringBuilder().append("latitude:").append(latitude).append(",longitude:")
				.append(longitude).toString();
	}
}
