package com.elnenia.data.model;

import com.elnenia.base.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户拥有的数量 (user/mixQuantity).
 */
public final class UserHavings {

	private int count = 0;

	public final int getCount() {
		return count;
	}

	/**
	 * Absent or JSON null keys keep their defaults; a JSON error is logged and gives null.
	 */
	public static UserHavings fromJson(JSONObject json) {
		UserHavings userHavings = new UserHavings();
		try {
			if (!json.isNull("count")) {
				userHavings.count = json.getInt("count");
			}
		} catch (JSONException e) {
			Logger.getLogger("UserHavings").error(e.getMessage(), e);
			userHavings = null;
		}
		return userHavings;
	}
}
