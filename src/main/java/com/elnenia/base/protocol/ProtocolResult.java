/*
 * Reads the common response envelope from a JSONObject. parse takes the code, message and type
 * from it. A null object gives code 0 with a null message and type. getType and getTypeName return
 * the same field.
 */
package com.elnenia.base.protocol;

import org.json.JSONObject;

/**
 * 接口返回的信封：{code, message, type, items:[…]}。<br>
 * code缺省为0（成功），1为成功但没有更多数据，337为token过期。数据由各协议从items中读取。
 */
public final class ProtocolResult {
	private int code;
	private String message;
	private String type;

	public static ProtocolResult parse(JSONObject json) {
		ProtocolResult result = new ProtocolResult();
		if (json != null) {
			result.code = json.optInt("code", 0);
			// A missing or JSON-null message becomes an empty string, so getMessage returns null
			// only when the whole json object was null; type is handled the same way.
			result.message = json.isNull("message") ? "" : json.optString("message", "");
			result.type = json.isNull("type") ? "" : json.optString("type", "");
		}
		return result;
	}

	public final int getCode() {
		return code;
	}

	public final String getMessage() {
		return message;
	}

	public final String getType() {
		return type;
	}

	public final String getTypeName() {
		return type;
	}
}
