/*
 * Extends UserInfo with an access token and a completeness flag. fromJson creates an instance and
 * calls the overriding readJson, which runs UserInfo's parsing first and then reads these two
 * keys. Any JSON error is logged and gives null.
 */
package com.elnenia.data.model;

import com.elnenia.base.log.Logger;
import com.elnenia.base.utils.TextSanitizer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录结果: 令牌, 登录类型, 登录账号, 以及用户信息.
 */
public final class LoginResult extends UserInfo {

	/**
	 * Filled from the accessToken key; stays empty when that key is absent.
	 */
	private String accessToken = "";
	/** 资料是否完整, 未完成注册的用户为false */
	private boolean complete = true;

	public final String getAccessToken() {
		return accessToken;
	}

	/**
	 * Returns the same field as getAccessToken.
	 */
	public final String getToken() {
		return accessToken;
	}

	/**
	 * The account name is the name field inherited from UserInfo.
	 */
	public final String getAccountName() {
		return name;
	}

	public final boolean isComplete() {
		return complete;
	}

	@Override
	protected void readJson(JSONObject json) throws JSONException {
		// Inherited user fields are read before the token; an exception there skips both token
		// keys.
		super.readJson(json);
		if (!json.isNull("accessToken")) {
			accessToken = TextSanitizer.sanitize(json.getString("accessToken"));
		}
		if (!json.isNull("complete")) {
			// Defaults to true when the key is absent, so only an explicit false marks the result
			// incomplete.
			complete = json.getBoolean("complete");
		}
	}

	/**
	 * 解析登录结果. A JSON error is logged and gives null.
	 */
	public static LoginResult fromJson(JSONObject json) {
		LoginResult result = new LoginResult();
		try {
			// Goes through the overriding readJson, so both the user fields and the login fields
			// get filled.
			result.readJson(json);
		} catch (JSONException e) {
			Logger.getLogger("LoginResult").error(e.getMessage(), e);
			result = null;
		}
		return result;
	}
}
