/*
 * User record filled from server JSON or by setters. readJson overlays only the keys that are
 * present and not JSON null onto the current values, so calling it on an existing object merges
 * new data into it. fromJson runs it on a fresh object and turns a JSON error into a logged null,
 * and computeId returns userId.
 */
package com.elnenia.data.model;

import com.elnenia.base.log.Logger;
import com.elnenia.base.utils.TextSanitizer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户信息
 */
public class UserInfo extends ZmEntity {

	/**
	 * Entity id; 0 until the constructor, setUserId or readJson sets it.
	 */
	protected long userId = 0;
	/** 登录类型, 2 表示未登录的匿名用户 */
	protected int accessTokenType = 2;
	protected String password = "";
	/** 登录账号 */
	protected String name = "";
	protected String nickname = "";
	protected String displayName = "";
	protected String gender = "";
	protected String zmUserId = "";
	protected String signature = "";
	protected String imageUrl = "";
	protected String phone = "";
	protected String email = "";
	protected String bloodType = "";
	protected String education = "";
	protected String occupation = "";
	protected long cityId = 0;
	protected long regionId = 0;
	protected long birthday = 0;
	protected long registeredTime = 0;

	public UserInfo() {
	}

	/**
	 * Only the id is set; every other field keeps its default until readJson or a setter runs.
	 */
	public UserInfo(long userId) {
		this.userId = userId;
	}

	@Override
	public final long computeId() {
		return userId;
	}

	public final long getUserId() {
		return userId;
	}

	public final void setUserId(long userId) {
		this.userId = userId;
	}

	public final int getAccessTokenType() {
		return accessTokenType;
	}

	public final void setAccessTokenType(int accessTokenType) {
		this.accessTokenType = accessTokenType;
	}

	public final String getPassword() {
		return password;
	}

	public final void setPassword(String password) {
		this.password = password;
	}

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getNickname() {
		return nickname;
	}

	public final void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public final String getDisplayName() {
		return displayName;
	}

	public final void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public final String getGender() {
		return gender;
	}

	public final void setGender(String gender) {
		this.gender = gender;
	}

	public final String getZmUserId() {
		return zmUserId;
	}

	public final void setZmUserId(String zmUserId) {
		this.zmUserId = zmUserId;
	}

	public final String getSignature() {
		return signature;
	}

	public final void setSignature(String signature) {
		this.signature = signature;
	}

	/** 头像地址 */
	public final String getImageUrl() {
		return imageUrl;
	}

	public final void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	/**
	 * Reads the same field as getImageUrl.
	 */
	public final String getAvatarUrl() {
		return imageUrl;
	}

	/**
	 * phone, email, bloodType, education, occupation, regionId and birthday have no setters, so
	 * outside this package and its subclasses only readJson changes them.
	 */
	public final String getPhone() {
		return phone;
	}

	public final String getEmail() {
		return email;
	}

	public final String getBloodType() {
		return bloodType;
	}

	public final String getEducation() {
		return education;
	}

	public final String getOccupation() {
		return occupation;
	}

	public final long getCityId() {
		return cityId;
	}

	public final void setCityId(long cityId) {
		this.cityId = cityId;
	}

	public final long getRegionId() {
		return regionId;
	}

	/** 生日, 毫秒 */
	public final long getBirthday() {
		return birthday;
	}

	public final long getRegisteredTime() {
		return registeredTime;
	}

	public final void setRegisteredTime(long registeredTime) {
		this.registeredTime = registeredTime;
	}

	/**
	 * Returns def when the key is absent or JSON null, so passing the current value as def leaves
	 * the field unchanged; otherwise the string is sanitized.
	 */
	private static String text(JSONObject json, String key, String def) throws JSONException {
		return json.isNull(key) ? def : TextSanitizer.sanitize(json.getString(key));
	}

	/**
	 * Reads the user fields present in the JSON; absent or null keys keep their defaults. The
	 * user id comes from "userId", else from "id".
	 */
	protected void readJson(JSONObject json) throws JSONException {
		// Example: {"userId":7,"id":9} gives 7, {"id":9} gives 9, and with neither key userId
		// keeps its current value, such as the one passed to the constructor.
		if (!json.isNull("userId")) {
			userId = json.getLong("userId");
		} else if (!json.isNull("id")) {
			userId = json.getLong("id");
		}
		if (!json.isNull("accessTokenType")) {
			accessTokenType = json.getInt("accessTokenType");
		}
		// A JSONException thrown partway leaves the fields read so far already changed; readJson
		// does not roll them back.
		name = text(json, "name", name);
		// only an auto-registered user's own login or profile carries its password (re-login after 337)
		password = text(json, "password", password);
		nickname = text(json, "nickname", nickname);
		displayName = text(json, "displayName", displayName);
		gender = text(json, "gender", gender);
		zmUserId = text(json, "zmUserId", zmUserId);
		signature = text(json, "signature", signature);
		imageUrl = text(json, "imageUrl", imageUrl);
		phone = text(json, "phone", phone);
		email = text(json, "email", email);
		bloodType = text(json, "bloodType", bloodType);
		education = text(json, "education", education);
		occupation = text(json, "occupation", occupation);
		// Ids and times are read with getLong; a non-numeric value throws instead of falling back
		// to a default.
		if (!json.isNull("cityId")) {
			cityId = json.getLong("cityId");
		}
		if (!json.isNull("regionId")) {
			regionId = json.getLong("regionId");
		}
		if (!json.isNull("birthday")) {
			birthday = json.getLong("birthday");
		}
		if (!json.isNull("registeredTime")) {
			registeredTime = json.getLong("registeredTime");
		}
	}

	/**
	 * 解析json. A JSON error is logged and gives null.
	 */
	public static UserInfo fromJson(JSONObject json) {
		// A fresh object, so absent keys give the field defaults, including accessTokenType 2.
		UserInfo user = new UserInfo();
		try {
			user.readJson(json);
		} catch (JSONException e) {
			Logger.getLogger("UserInfo").error(e.getMessage(), e);
			// The half-read user is dropped; callers such as MessageItem.fromJson then keep null
			// for the nested user.
			user = null;
		}
		return user;
	}
}
