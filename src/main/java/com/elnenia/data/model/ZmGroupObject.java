package com.elnenia.data.model;

import com.elnenia.base.utils.TextSanitizer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商家空间 (类型 1).
 */
public final class ZmGroupObject extends ZmObject {

	{
		// Must match case 1 in ZmObjectFactory; it is also part of the id made by combineIds.
		type = 1;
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
