/*
 * Holds a business event parsed from server JSON, adding a summary, place, link and head count to
 * the fields it shares with Campaign (title, subtitle, image, start and end time). fromJson builds
 * a fresh instance and reads the two required keys first, then fills each optional key that is
 * present and not JSON null. Any JSONException is logged and turns the whole result into null.
 */
package com.elnenia.data.model;

import com.elnenia.base.log.Logger;
import com.elnenia.base.utils.TextSanitizer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商家活动
 */
public final class BusinessEvent extends Campaign {

	/**
	 * Filled only through setSpaceId; fromJson never reads a space id from JSON.
	 */
	private long spaceId = 0;

	/** 活动简介 */
	private String summary = "";

	/** 活动地点 */
	private String place = "";

	private String url = "";

	/** 名额, 小于0表示不限 */
	private int count = -1;

	public final void setSpaceId(long spaceId) {
		this.spaceId = spaceId;
	}

	public final String getSummary() {
		return summary;
	}

	public final String getPlace() {
		return place;
	}

	public final String getUrl() {
		return url;
	}

	public final int getCount() {
		return count;
	}

	/**
	 * Writes the same field that fromJson fills from the JSON key limit.
	 */
	public final void setLimit(int count) {
		this.count = count;
	}

	/**
	 * id and title are required; a JSON error gives null. A missing endTime means a permanent
	 * activity (Long.MAX_VALUE, see isPermanent), and a missing limit means no limit.
	 */
	public static BusinessEvent fromJson(JSONObject json) {
		BusinessEvent activity = new BusinessEvent();
		try {
			activity.setId(json.getLong("id"));
			// getString throws when title is absent, which ends the parse and makes fromJson
			// return null.
			activity.title = TextSanitizer.sanitize(json.getString("title"));
			if (!json.isNull("subtitle")) {
				activity.subtitle = TextSanitizer.sanitize(json.getString("subtitle"));
			}
			if (!json.isNull("summary")) {
				activity.summary = TextSanitizer.sanitize(json.getString("summary"));
			}
			if (!json.isNull("imageUrl")) {
				activity.imageUrl = TextSanitizer.sanitize(json.getString("imageUrl"));
			}
			if (!json.isNull("place")) {
				activity.place = TextSanitizer.sanitize(json.getString("place"));
			}
			if (!json.isNull("url")) {
				activity.url = TextSanitizer.sanitize(json.getString("url"));
			}
			if (!json.isNull("startTime")) {
				activity.startTime = json.getLong("startTime");
			}
			// isNull is true both for a missing key and for JSON null, so either case gives
			// Long.MAX_VALUE.
			activity.endTime = json.isNull("endTime") ? Long.MAX_VALUE : json.getLong("endTime");
			if (!json.isNull("limit")) {
				activity.count = json.getInt("limit");
			}
		} catch (JSONException e) {
			Logger.getLogger("BusinessEvent").error(e.getMessage(), e);
			// Drops the partly filled object, so a caller gets either a fully parsed event or
			// null.
			activity = null;
		}
		return activity;
	}
}
