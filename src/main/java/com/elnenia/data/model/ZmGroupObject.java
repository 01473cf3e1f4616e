/*
 * Type-1 space that adds a telephone, card title, link, activity id and four counters to the
 * shared space fields. readJson reads the shared keys through the superclass first, then reads
 * each of its own keys only when present and not JSON null, sanitizing strings.
 */
package com.elnenia.data.model;

import com.elnenia.base.utils.TextSanitizer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商家空间 (类型 1).
 */
public final class ZmGroupObject extends ZmObject {

	{
		// Must match case 1 in ZmObjectFactory; it is also part of the id made by combineIds.
		type = 1;
	}

	private String telephone = "";
	private String cardTitle = "";
	private String link = "";
	private long activityId = 0;
	private int count = 0;
	private int firstCount = 0;
	private int secondCount = 0;
	private int thirdCount = 0;

	/**
	 * These fields have no setters; only readJson changes them after construction.
	 */
	public final String getTelephone() {
		return telephone;
	}

	public final String getCardTitle() {
		return cardTitle;
	}

	public final String getLink() {
		return link;
	}

	public final long getActivityId() {
		return activityId;
	}

	public final int getCount() {
		return count;
	}

	public final int getFirstCount() {
		return firstCount;
	}

	public final int getSecondCount() {
		return secondCount;
	}

	public final int getThirdCount() {
		return thirdCount;
	}

	@Override
	public final void readJson(final JSONObject json) throws JSONException {
		// The superclass reads first, so a failure there throws before any of these fields change.
		super.readJson(json);
		if (!json.isNull("telephone")) {
			this.telephone = TextSanitizer.sanitize(json.getString("telephone"));
		}
		if (!json.isNull("cardTitle")) {
			this.cardTitle = TextSanitizer.sanitize(json.getString("cardTitle"));
		}
		if (!json.isNull("link")) {
			this.link = TextSanitizer.sanitize(json.getString("link"));
		}
		// activityId is read as a long; a missing key leaves 0, as for the counters below.
		if (!json.isNull("activityId")) {
			this.activityId = json.getLong("activityId");
		}
		if (!json.isNull("count")) {
			this.count = json.getInt("count");
		}
		if (!json.isNull("firstCount")) {
			this.firstCount = json.getInt("firstCount");
		}
		if (!json.isNull("secondCount")) {
			this.secondCount = json.getInt("secondCount");
		}
		if (!json.isNull("thirdCount")) {
			this.thirdCount = json.getInt("thirdCount");
		}
	}
}
