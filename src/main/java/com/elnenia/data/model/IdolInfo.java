package com.elnenia.data.model;

import com.elnenia.base.utils.TextSanitizer;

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
	private long birthday = 0;

	public final String getGender() {
		return gender;
	}

	public final long getBirthday() {
		return birthday;
	}

	@Override
	public final void readJson(final JSONObject json) throws JSONException {
		super.readJson(json);
		if (!json.isNull("gender")) {
			this.gender = TextSanitizer.sanitize(json.getString("gender"));
		}
		if (!json.isNull("birthday")) {
			this.birthday = json.getLong("birthday");
		}
	}
}
