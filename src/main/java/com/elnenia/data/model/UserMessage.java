/*
 * Chat message or notice parsed by fromJson from one JSON object. Each field is set only when its
 * key is present and not JSON null, and the sender is parsed through UserInfo.fromJson.
 */
package com.elnenia.data.model;

import com.elnenia.base.log.Logger;
import com.elnenia.base.utils.TextSanitizer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一条聊天消息或通知. type is "friendRequest", "recomendSpace", "notice" or "system"; a null sender is the user's own message.
 */
public final class UserMessage extends ZmEntity {

	private long messageId = 0;
	private String type = "";
	private UserInfo sender = null;
	private long time = 0;
	private String content = "";
	private int status = 0;
	private long category = 0;

	/**
	 * Entity id, read from the "id" key.
	 */
	@Override
	public final long computeId() {
		return messageId;
	}

	public final String getType() {
		return type;
	}

	public final UserInfo getSender() {
		return sender;
	}

	public final long getTime() {
		return time;
	}

	public final String getContent() {
		return content;
	}

	public final int getStatus() {
		return status;
	}

	public final long getCategory() {
		return category;
	}

	/**
	 * Absent or JSON null keys keep their defaults; a JSON error is logged and gives null.
	 */
	public static UserMessage fromJson(JSONObject json) {
		UserMessage message = new UserMessage();
		try {
			if (!json.isNull("id")) {
				message.messageId = json.getLong("id");
			}
			if (!json.isNull("type")) {
				message.type = TextSanitizer.sanitize(json.getString("type"));
			}
			// A sender that fails to parse also ends up null, which reads the same as the user's
			// own message.
			if (!json.isNull("sender")) {
				message.sender = UserInfo.fromJson(json.getJSONObject("sender"));
			}
			if (!json.isNull("time")) {
				message.time = json.getLong("time");
			}
			if (!json.isNull("content")) {
				message.content = TextSanitizer.sanitize(json.getString("content"));
			}
			if (!json.isNull("status")) {
				message.status = json.getInt("status");
			}
			// category is read as a long and stays 0 when absent.
			if (!json.isNull("category")) {
				message.category = json.getLong("category");
			}
		} catch (JSONException e) {
			Logger.getLogger("UserMessage").error(e.getMessage(), e);
			// Any unreadable value makes the whole message null after logging, even if other
			// fields were fine.
			message = null;
		}
		return message;
	}
}
