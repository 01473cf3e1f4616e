/*
 * Models a wedding couple space (type 5), a ZmObject whose readJson first reads the shared object
 * fields and then fills two mirrored groups of six fields. The first group comes from keys
 * starting with female and the second from keys starting with male. The generic field names map to
 * specific keys: Option is the city name, Value the blood type, Date the date of birth, Detail the
 * constellation. Strings pass through TextSanitizer, and a key that is absent or JSON null keeps
 * the field's default.
 */
package com.elnenia.data.model;

import com.elnenia.base.utils.TextSanitizer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 喜印空间 (类型 5): 一对新人. The first partner is the bride (JSON female*), the second the groom (male*): name, city, blood type, date of birth, constellation and avatar of each.
 */
public final class CoupleInfo extends ZmObject {

	{
		// Must match case 5 in ZmObjectFactory; it is also part of the id made by combineIds.
		type = 5;
	}

	private String firstName = "";
	/**
	 * Filled from femaleCityName.
	 */
	private String firstOption = "";
	/**
	 * Filled from femalebloodType.
	 */
	private String firstValue = "";
	/**
	 * Filled from femaleDateOfBirth as a long; stays 0 when that key is absent.
	 */
	private long firstDate = 0;
	/**
	 * Filled from femaleConstallation.
	 */
	private String firstDetail = "";
	private String firstAvatarUrl = "";
	/**
	 * The second group mirrors the first, filled from the male keys.
	 */
	private String secondName = "";
	private String secondOption = "";
	private String secondValue = "";
	private long secondDate = 0;
	private String secondDetail = "";
	private String secondAvatarUrl = "";

	public final String getFirstName() {
		return firstName;
	}

	public final void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public final String getFirstOption() {
		return firstOption;
	}

	public final void setFirstOption(String firstOption) {
		this.firstOption = firstOption;
	}

	public final String getFirstValue() {
		return firstValue;
	}

	public final void setFirstValue(String firstValue) {
		this.firstValue = firstValue;
	}

	public final long getFirstDate() {
		return firstDate;
	}

	public final void setFirstDate(long firstDate) {
		this.firstDate = firstDate;
	}

	public final String getFirstDetail() {
		return firstDetail;
	}

	public final void setFirstDetail(String firstDetail) {
		this.firstDetail = firstDetail;
	}

	public final String getFirstAvatarUrl() {
		return firstAvatarUrl;
	}

	public final void setFirstAvatarUrl(String firstAvatarUrl) {
		this.firstAvatarUrl = firstAvatarUrl;
	}

	public final String getSecondName() {
		return secondName;
	}

	public final void setSecondName(String secondName) {
		this.secondName = secondName;
	}

	public final String getSecondOption() {
		return secondOption;
	}

	public final void setSecondOption(String secondOption) {
		this.secondOption = secondOption;
	}

	public final String getSecondValue() {
		return secondValue;
	}

	public final void setSecondValue(String secondValue) {
		this.secondValue = secondValue;
	}

	public final long getSecondDate() {
		return secondDate;
	}

	public final void setSecondDate(long secondDate) {
		this.secondDate = secondDate;
	}

	public final String getSecondDetail() {
		return secondDetail;
	}

	public final void setSecondDetail(String secondDetail) {
		this.secondDetail = secondDetail;
	}

	public final String getSecondAvatarUrl() {
		return secondAvatarUrl;
	}

	public final void setSecondAvatarUrl(String secondAvatarUrl) {
		this.secondAvatarUrl = secondAvatarUrl;
	}

	@Override
	public final void readJson(final JSONObject json) throws JSONException {
		// Shared fields are read first; an exception there skips both partners.
		super.readJson(json);
		if (!json.isNull("femaleName")) {
			this.firstName = TextSanitizer.sanitize(json.getString("femaleName"));
		}
		if (!json.isNull("femaleCityName")) {
			this.firstOption = TextSanitizer.sanitize(json.getString("femaleCityName"));
		}
		// Keys are case sensitive, so the lowercase b in femalebloodType must stay exactly as
		// written to match the server's key.
		if (!json.isNull("femalebloodType")) {
			this.firstValue = TextSanitizer.sanitize(json.getString("femalebloodType"));
		}
		if (!json.isNull("femaleDateOfBirth")) {
			// A value that cannot be read as a number throws JSONException out of readJson.
			this.firstDate = json.getLong("femaleDateOfBirth");
		}
		if (!json.isNull("femaleConstallation")) {
			// The key is spelled femaleConstallation here and maleConstallation below; renaming
			// either one would stop that field from being filled.
			this.firstDetail = TextSanitizer.sanitize(json.getString("femaleConstallation"));
		}
		if (!json.isNull("femaleAvatarUrl")) {
			this.firstAvatarUrl = TextSanitizer.sanitize(json.getString("femaleAvatarUrl"));
		}
		// From here the same six reads fill the second group from the male keys.
		if (!json.isNull("maleName")) {
			this.secondName = TextSanitizer.sanitize(json.getString("maleName"));
		}
		if (!json.isNull("maleCityName")) {
			this.secondOption = TextSanitizer.sanitize(json.getString("maleCityName"));
		}
		if (!json.isNull("malebloodType")) {
			this.secondValue = TextSanitizer.sanitize(json.getString("malebloodType"));
		}
		if (!json.isNull("maleDateOfBirth")) {
			this.secondDate = json.getLong("maleDateOfBirth");
		}
		if (!json.isNull("maleConstallation")) {
			this.secondDetail = TextSanitizer.sanitize(json.getString("maleConstallation"));
		}
		if (!json.isNull("maleAvatarUrl")) {
			this.secondAvatarUrl = TextSanitizer.sanitize(json.getString("maleAvatarUrl"));
		}
	}
}
