/*
 * Holds one read-only diary comment parsed from server JSON. fromJson requires id, takes the
 * author from a nested user object through UserInfo.fromJson and leaves any other absent or JSON
 * null key at its default. Any JSON error is logged and gives null.
 */
package com.elnenia.data.model;

import com.elnenia.base.log.Logger;
import com.elnenia.base.utils.TextSanitizer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日记的一条评论或回复.
 */
public final class DiaryComment extends ZmEntity {

	private long commentId = 0;
	/**
	 * Stays 0 when the diaryId key is absent.
	 */
	private long diaryId = 0;
	/**
	 * Stays null when the user key is absent or JSON null.
	 */
	private UserInfo user = null;
	private String content = "";
	private long createdOn = 0;

	@Override
	public final long computeId() {
		return commentId;
	}

	public final long getDiaryId() {
		return diaryId;
	}

	public final UserInfo getUser() {
		return user;
	}

	public final String getContent() {
		return content;
	}

	public final long getCreatedOn() {
		return createdOn;
	}

	/**
	 * Absent or JSON null keys keep their defaults, except id which is required; a JSON error is logged and gives null.
	 */
	public static DiaryComment fromJson(JSONObject json) {
		DiaryComment diaryComment = new DiaryComment();
		try {
			diaryComment.commentId = json.getLong("id");
			if (!json.isNull("diaryId")) {
				diaryComment.diaryId = json.getLong("diaryId");
			}
			if (!json.isNull("user")) {
				// getJSONObject throws when user is not an object, which makes the whole comment
				// null.
				diaryComment.user = UserInfo.fromJson(json.getJSONObject("user"));
			}
			if (!json.isNull("content")) {
				diaryComment.content = TextSanitizer.sanitize(json.getString("content"));
			}
			if (!json.isNull("createdOn")) {
				diaryComment.createdOn = json.getLong("createdOn");
			}
		} catch (JSONException e) {
			// Logs the error and discards the comment, including the fields already read.
			Logger.getLogger("DiaryComment").error(e.getMessage(), e);
			diaryComment = null;
		}
		return diaryComment;
	}
}
