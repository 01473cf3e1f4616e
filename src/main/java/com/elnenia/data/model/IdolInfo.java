/*
 * Models an idol space (type 4), a ZmObject whose readJson first reads the shared object fields
 * and then the profile keys. Strings pass through TextSanitizer, and a key that is absent or JSON
 * null keeps the field's default. Age is derived during parsing from the birthday and the current
 * clock.
 */
package com.elnenia.data.model;

import com.elnenia.base.utils.TextSanitizer;
import com.elnenia.base.utils.ZmTimeUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 知天使空间 (类型 4): 明星.
 */
public final class IdolInfo extends ZmObject {

	{
		// Must match case 4 in ZmObjectFactory; it is also part of the id made by combineIds.
		type = 4;
	}

	private String gender = "";
	/**
	 * Stays 0 when the birthday key is absent.
	 */
	private long birthday = 0;
	/** Stays 0 unless a birthday is parsed. */
	private int age = 0;
	private String bloodType = "";
	private String bodyType = "";
	private String job = "";
	private String homePage = "";
	private int likeCount = 0;

	public final String getGender() {
		return gender;
	}

	public final long getBirthday() {
		return birthday;
	}

	public final int getAge() {
		return age;
	}

	public final String getBloodType() {
		return bloodType;
	}

	public final String getBodyType() {
		return bodyType;
	}

	public final String getJob() {
		return job;
	}

	public final String getHomePage() {
		return homePage;
	}

	public final int getLikeCount() {
		return likeCount;
	}

	@Override
	public final void readJson(final JSONObject json) throws JSONException {
		// Shared fields are read first; an exception there skips every profile field.
		super.readJson(json);
		if (!json.isNull("gender")) {
			this.gender = TextSanitizer.sanitize(json.getString("gender"));
		}
		if (!json.isNull("birthday")) {
			this.birthday = json.getLong("birthday");
			// Age is computed only here, from the clock at parse time, so an object kept across a
			// birthday still shows the earlier age.
			this.age = ZmTimeUtil.calculateAge(this.birthday, System.currentTimeMillis());
		}
		if (!json.isNull("bloodType")) {
			this.bloodType = TextSanitizer.sanitize(json.getString("bloodType"));
		}
		if (!json.isNull("bodyType")) {
			this.bodyType = TextSanitizer.sanitize(json.getString("bodyType"));
		}
		if (!json.isNull("job")) {
			this.job = TextSanitizer.sanitize(json.getString("job"));
		}
		if (!json.isNull("homePage")) {
			this.homePage = TextSanitizer.sanitize(json.getString("homePage"));
		}
		if (!json.isNull("likeCount")) {
			// getInt throws on a value it cannot read as a number, and the exception leaves
			// readJson.
			this.likeCount = json.getInt("likeCount");
		}
	}
}
