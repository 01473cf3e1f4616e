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

	public final String getTelephone() {
		return telephone;
	}

	@Override
	public final void readJson(final JSONObject json) throws JSONException {
		super.readJson(json);
		if (!json.isNull("telephone")) {
			this.telephone = TextSanitizer.sanitize(json.getString("telephone"));
		}
	}
}
