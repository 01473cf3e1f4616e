/*
 * Turns a JSON object into the ZmObject subclass chosen by its integer "spaceType". fromJson reads
 * the code, and createByType makes the matching instance and lets its readJson fill it. The result
 * is null for null JSON, a missing or null code, an unknown code, or any JSONException, which is
 * logged.
 */
package com.elnenia.data.model;

import com.elnenia.base.log.Logger;
import org.json.JSONException;
import org.json.JSONObject;

public final class ZmObjectFactory {

	/**
	 * Codes 0 to 8 and 21 are mapped. Any other code, for example 9, returns null without reading
	 * the JSON.
	 */
	public static ZmObject createByType(JSONObject json, int type) {
		ZmObject zmObject = null;
		switch (type) {
		case 0:
			zmObject = new GuestProfile();
			break;

		case 1:
			zmObject = new ZmGroupObject();
			break;

		case 2:
			zmObject = new ZmEventObject();
			break;

		case 3:
			zmObject = new MerchantProfile();
			break;

		case 4:
			zmObject = new IdolInfo();
			break;

		case 5:
			zmObject = new CoupleInfo();
			break;

		case 6:
			zmObject = new ZmOrganization();
			break;

		case 7:
			zmObject = new Card();
			break;

		case 8:
			zmObject = new ZmPerson();
			break;

		case 21:
			zmObject = new MessageContent();
			break;

		default:
			break;
		}

		if (null != zmObject) {
			try {
				zmObject.readJson(json);
			} catch (JSONException e) {
				Logger.getLogger("ZMObjectFactory").error(e.getMessage(), e);
				// A partly filled object is dropped rather than returned.
				zmObject = null;
			}
		}
		return zmObject;
	}

	/**
	 * 解析json.
	 * 
	 * @return 返回ZmObject的子类对象.
	 */
	public static ZmObject fromJson(final JSONObject json) {
		ZmObject zmObject = null;
		if (null != json && !json.isNull("spaceType")) {
			try {
				int type = json.getInt("spaceType");
				zmObject = createByType(json, type);
			} catch (JSONException e) {
				Logger.getLogger("ZMObjectFactory").error(e.getMessage(), e);
			}
		}
		return zmObject;
	}
}
