/*
 * Type-2 space that extends the common space fields with contact links, a location, a notice id
 * and four counters. readJson lets the superclass read the shared keys first, then sets each of
 * its own fields only when the key is present and not JSON null. Strings are sanitized, and
 * numbers must parse or the call throws.
 */
package com.elnenia.data.model;

import com.elnenia.base.utils.TextSanitizer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公共空间 (类型 2), 如电梯.
 */
public final class ZmEventObject extends ZmObject {

	{
		// Must match case 2 in ZmObjectFactory; it is also part of the id made by combineIds.
		type = 2;
	}

	private String telephone = "";
	private String linkUrl = "";
	private String homePage = "";
	private String location = "";
	private long noticeId = 0;
	private int count = 0;
	private int firstCount = 0;
	private int secondCount = 0;
	private int thirdCount = 0;

	public final String getTelephone() {
		return telephone;
	}

	public final String getLinkUrl() {
		return linkUrl;
	}

	public final String getHomePage() {
		return homePage;
	}

	public final String getLocation() {
		return location;
	}

	public final long getNoticeId() {
		return noticeId;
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
		// The super call comes first, so the shared fields are set before these keys; an exception
		// there leaves these fields untouched.
		super.readJson(json);
		if (!json.isNull("telephone")) {
			this.telephone = TextSanitizer.sanitize(json.getString("telephone"));
		}
		if (!json.isNull("linkUrl")) {
			this.linkUrl = TextSanitizer.sanitize(json.getString("linkUrl"));
		}
		if (!json.isNull("homePage")) {
			this.homePage = TextSanitizer.sanitize(json.getString("homePage"));
		}
		if (!json.isNull("location")) {
			this.location = TextSanitizer.sanitize(json.getString("location"));
		}
		// noticeId is a long and stays 0 without the key.
		if (!json.isNull("noticeId")) {
			this.noticeId = json.getLong("noticeId");
		}
		// All four counters stay 0 when their keys are missing.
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
