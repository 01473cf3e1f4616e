/*
 * Person record with type code 8, extending ZmObject with a display name, contact details, gender,
 * birthday and an age derived from the birthday. Description, intro and signature are kept as one
 * text: setDescription writes all three, setIntro forwards to it, and readJson copies the parsed
 * signature into the other two. The age is recomputed only when readJson finds a birthday.
 */
package com.elnenia.data.model;

import com.elnenia.base.utils.TextSanitizer;
import com.elnenia.base.utils.ZmTimeUtil;
import org.json.JSONException;
import org.json.JSONObject;

/** 用户信息对应的POJO类 */
public final class ZmPerson extends ZmObject {

	{
		type = 8;
	}

	private String displayName = "";
	private String cityName = "";
	private String contactName = "";
	private String address = "";
	private String telephone = "";
	private String gender = "";
	private long birthday = 0;
	/**
	 * Stays 1 unless readJson reads a birthday, and setBirthday does not update it.
	 */
	private int age = 1;

	public final String getDisplayName() {
		return this.displayName;
	}

	public final void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public final String getContactName() {
		return contactName;
	}

	public final int getAge() {
		return age;
	}

	public final String getAddress() {
		return address;
	}

	public final void setAddress(String address) {
		this.address = address;
	}

	public final String getTelephone() {
		return telephone;
	}

	public final void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public final String getGender() {
		return gender;
	}

	public final void setGender(String gender) {
		this.gender = gender;
	}

	public final long getBirthday() {
		return this.birthday;
	}

	public final void setBirthday(long birthday) {
		this.birthday = birthday;
	}

	/** 品种即所属分类, 这里只改它的名称 */
	public final void setSpeciesName(String speciesName) {
		// Renames the inherited spaceKind object in place and leaves its other fields as they are.
		this.spaceKind.setName(speciesName);
	}

	/** 宠物的描述只有一份: 激活时填的描述, 简介页改的简介与请求发送的签名是同一段文字 */
	@Override
	public final void setDescription(String description) {
		this.description = this.intro = this.signature = description;
	}

	@Override
	public final void setIntro(String intro) {
		setDescription(intro);
	}

	@Override
	public final void readJson(final JSONObject json) throws JSONException {
		super.readJson(json);
		// Must come after super.readJson so that the copied signature is the one just parsed.
		setDescription(this.signature);
		if (!json.isNull("displayName")) {
			this.displayName = TextSanitizer.sanitize(json.getString("displayName"));
		}
		if (!json.isNull("cityName")) {
			this.cityName = TextSanitizer.sanitize(json.getString("cityName"));
		}
		if (!json.isNull("contactName")) {
			this.contactName = TextSanitizer.sanitize(json.getString("contactName"));
		}
		if (!json.isNull("address")) {
			this.address = TextSanitizer.sanitize(json.getString("address"));
		}
		if (!json.isNull("telephone")) {
			this.telephone = TextSanitizer.sanitize(json.getString("telephone"));
		}
		if (!json.isNull("gender")) {
			this.gender = TextSanitizer.sanitize(json.getString("gender"));
		}
		if (!json.isNull("birthday")) {
			this.birthday = json.getLong("birthday");
			// The age is measured against the current clock, so the same JSON parsed a year later
			// can give an age one higher.
			this.age = ZmTimeUtil.calculateAge(this.birthday, System.currentTimeMillis());
		}
	}
}
