package com.elnenia.data.model;

import com.elnenia.base.utils.TextSanitizer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 喜印空间 (类型 5): 一对新人.
 */
public final class CoupleInfo extends ZmObject {

	{
		// Must match case 5 in ZmObjectFactory; it is also part of the id made by combineIds.
		type = 5;
	}

	private String femaleName = "";
	private String femaleCityName = "";
	private String femaleBloodType = "";
	private long femaleDateOfBirth = 0;
	private String femaleConstellation = "";
	private String maleName = "";
	private String maleCityName = "";
	private String maleBloodType = "";
	private long maleDateOfBirth = 0;
	private String maleConstellation = "";

	public final String getFemaleName() {
		return femaleName;
	}

	public final String getFemaleCityName() {
		return femaleCityName;
	}

	public final String getFemaleBloodType() {
		return femaleBloodType;
	}

	public final long getFemaleDateOfBirth() {
		return femaleDateOfBirth;
	}

	public final String getFemaleConstellation() {
		return femaleConstellation;
	}

	public final String getMaleName() {
		return maleName;
	}

	public final String getMaleCityName() {
		return maleCityName;
	}

	public final String getMaleBloodType() {
		return maleBloodType;
	}

	public final long getMaleDateOfBirth() {
		return maleDateOfBirth;
	}

	public final String getMaleConstellation() {
		return maleConstellation;
	}

	@Override
	public final void readJson(final JSONObject json) throws JSONException {
		super.readJson(json);
		if (!json.isNull("femaleName")) {
			this.femaleName = TextSanitizer.sanitize(json.getString("femaleName"));
		}
		if (!json.isNull("femaleCityName")) {
			this.femaleCityName = TextSanitizer.sanitize(json.getString("femaleCityName"));
		}
		if (!json.isNull("femalebloodType")) {
			this.femaleBloodType = TextSanitizer.sanitize(json.getString("femalebloodType"));
		}
		if (!json.isNull("femaleDateOfBirth")) {
			this.femaleDateOfBirth = json.getLong("femaleDateOfBirth");
		}
		if (!json.isNull("femaleConstallation")) {
			this.femaleConstellation = TextSanitizer.sanitize(json.getString("femaleConstallation"));
		}
		if (!json.isNull("maleName")) {
			this.maleName = TextSanitizer.sanitize(json.getString("maleName"));
		}
		if (!json.isNull("maleCityName")) {
			this.maleCityName = TextSanitizer.sanitize(json.getString("maleCityName"));
		}
		if (!json.isNull("malebloodType")) {
			this.maleBloodType = TextSanitizer.sanitize(json.getString("malebloodType"));
		}
		if (!json.isNull("maleDateOfBirth")) {
			this.maleDateOfBirth = json.getLong("maleDateOfBirth");
		}
		if (!json.isNull("maleConstallation")) {
			this.maleConstellation = TextSanitizer.sanitize(json.getString("maleConstallation"));
		}
	}
}
