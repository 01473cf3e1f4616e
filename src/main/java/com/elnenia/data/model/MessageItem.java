/*
 * Message-center row parsed from one JSON object: fromJson fills each field only when its key is
 * present and not JSON null, sanitizes text, and parses the nested user through UserInfo.fromJson.
 * Any value that cannot be read as its type aborts the whole parse and yields null.
 */
package com.elnenia.data.model;

import com.elnenia.base.log.Logger;
import com.elnenia.base.utils.TextSanitizer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息中心的一行: 一个会话或一组通知.
 */
public final class MessageItem extends ZmEntity {

	private long itemId = 0;
	private String type = "";
	private UserInfo user = null;
	private int unreadCount = 0;
	private long time = 0;
	private String content = "";
	private int status = 0;

	/**
	 * The entity id is the server's "id" value, 0 when absent.
	 */
	@Override
	public final long computeId() {
		return itemId;
	}

	public final String getType() {
		return type;
	}

	public final UserInfo getUser() {
		return user;
	}

	public final int getUnreadCount() {
		return unreadCount;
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

	/**
	 * Absent or JSON null keys keep their defaults; a JSON error is logged and gives null.
	 */
	public static MessageItem fromJson(JSONObject json) {
		MessageItem messageItem = new MessageItem();
		try {
			if (!json.isNull("id")) {
				messageItem.itemId = json.getLong("id");
			}
			if (!json.isNull("type")) {
				messageItem.type = TextSanitizer.sanitize(json.getString("type"));
			}
			// UserInfo.fromJson logs and returns null on its own error, so a bad user object
			// leaves user null while the row still parses.
			if (!json.isNull("user")) {
				messageItem.user = UserInfo.fromJson(json.getJSONObject("user"));
			}
			if (!json.isNull("unreadCount")) {
				messageItem.unreadCount = json.getInt("unreadCount");
			}
			if (!json.isNull("time")) {
				messageItem.time = json.getLong("time");
			}
			if (!json.isNull("content")) {
				messageItem.content = TextSanitizer.sanitize(json.getString("content"));
			}
			if (!json.isNull("status")) {
				messageItem.status = json.getInt("status");
			}
		} catch (JSONException e) {
			Logger.getLogger("MessageItem").error(e.getMessage(), e);
			messageItem = null;
		}
		return messageItem;
	}
}
