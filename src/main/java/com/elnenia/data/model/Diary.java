/*
 * Models a diary entry parsed from server JSON, including its nested author and the list of spaces
 * it mentions. fromJson requires id, fills the optional scalar keys, builds the user through
 * UserInfo.fromJson and builds each mentioned space through BundlingSpace.fromJson. Any
 * JSONException, including one thrown from a nested array entry, discards the whole diary and
 * returns null. wrapHtml is a separate static helper that turns a title and an HTML body into a
 * complete page.
 */
package com.elnenia.data.model;

import android.text.TextUtils;

import com.elnenia.base.log.Logger;
import com.elnenia.base.utils.TextSanitizer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日记: 作者, 标题, 文字内容, 图片, 计数, 转发的原文及提到的空间.
 */
public final class Diary extends ZmEntity {

	private long diaryId = 0;
	private long sourceId = 0;
	/**
	 * Stays null when the user key is absent or JSON null.
	 */
	private UserInfo user = null;
	private String title = "";
	private String text = "";
	private String imageUrl = "";
	private String originalContent = "";
	private long createdOn = 0;
	private long forwardTime = 0;
	private int replyCount = 0;
	private int likeCount = 0;
	/**
	 * Filled from the JSON key host.
	 */
	private boolean mine = false;
	/**
	 * available and forwardable start true, so a missing key counts as allowed.
	 */
	private boolean available = true;
	private boolean forwardable = true;
	/**
	 * getBundlingSpaces returns this same list, so changes made through the getter show up here.
	 */
	private ArrayList<BundlingSpace> bundlingSpaces = new ArrayList<BundlingSpace>();

	@Override
	public final long computeId() {
		return diaryId;
	}

	public final long getSourceId() {
		return sourceId;
	}

	public final UserInfo getUser() {
		return user;
	}

	public final String getTitle() {
		return title;
	}

	/**
	 * Returns the same field as getText.
	 */
	public final String getContent() {
		return text;
	}

	public final String getText() {
		return text;
	}

	public final String getImageUrl() {
		return imageUrl;
	}

	public final String getOriginalContent() {
		return originalContent;
	}

	public final long getCreatedOn() {
		return createdOn;
	}

	public final long getForwardTime() {
		return forwardTime;
	}

	public final int getReplyCount() {
		return replyCount;
	}

	public final int getLikeCount() {
		return likeCount;
	}

	public final boolean isMine() {
		return mine;
	}

	public final boolean isAvailable() {
		return available;
	}

	public final boolean isForwardable() {
		return forwardable;
	}

	/** 一条回复被删除后 */
	public final void removeReply() {
		// The guard keeps the count from going negative: 0 stays 0, and 3 becomes 2.
		if (replyCount > 0) {
			replyCount--;
		}
	}

	/** 文字内容是否非空 */
	public final boolean hasText() {
		// TextUtils.isEmpty is true for null and for length 0, so the empty default gives false.
		return !TextUtils.isEmpty(text);
	}

	/** 是否转发, 带有原文 */
	public final boolean hasOriginal() {
		return !TextUtils.isEmpty(originalContent);
	}

	/** 日记中提到的空间 */
	public final List<BundlingSpace> getBundlingSpaces() {
		return bundlingSpaces;
	}

	/**
	 * Wraps a title and an HTML body into one page for a WebView loaded with base URL
	 * about:blank. Null parts count as empty.
	 */
	public static String wrapHtml(String title, String content) {
		StringBuilder html = new StringBuilder();
		html.append("<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"/>");
		html.append("<meta name=\"viewport\" content=\"width=device-width\"/></head><body>");
		// The title is HTML-encoded, while content is appended as is, so its markup renders as
		// HTML.
		html.append("<h3>").append(title == null ? "" : TextUtils.htmlEncode(title)).append("</h3>");
		html.append(content == null ? "" : content);
		html.append("</body></html>");
		return html.toString();
	}

	/**
	 * Absent or JSON null keys keep their defaults, except id which is required; a JSON error is logged and gives null.
	 */
	public static Diary fromJson(JSONObject json) {
		Diary diary = new Diary();
		try {
			diary.diaryId = json.getLong("id");
			if (!json.isNull("sourceId")) {
				diary.sourceId = json.getLong("sourceId");
			}
			if (!json.isNull("user")) {
				// getJSONObject throws when user is not an object, which makes the whole diary
				// null.
				diary.user = UserInfo.fromJson(json.getJSONObject("user"));
			}
			if (!json.isNull("title")) {
				diary.title = TextSanitizer.sanitize(json.getString("title"));
			}
			if (!json.isNull("text")) {
				diary.text = TextSanitizer.sanitize(json.getString("text"));
			}
			if (!json.isNull("imageUrl")) {
				diary.imageUrl = TextSanitizer.sanitize(json.getString("imageUrl"));
			}
			if (!json.isNull("originalContent")) {
				diary.originalContent = TextSanitizer.sanitize(json.getString("originalContent"));
			}
			if (!json.isNull("createdOn")) {
				diary.createdOn = json.getLong("createdOn");
			}
			if (!json.isNull("forwardTime")) {
				diary.forwardTime = json.getLong("forwardTime");
			}
			if (!json.isNull("replyCount")) {
				diary.replyCount = json.getInt("replyCount");
			}
			if (!json.isNull("likeCount")) {
				diary.likeCount = json.getInt("likeCount");
			}
			if (!json.isNull("host")) {
				// The key host fills mine, which isMine returns.
				diary.mine = json.getBoolean("host");
			}
			if (!json.isNull("available")) {
				diary.available = json.getBoolean("available");
			}
			if (!json.isNull("forwardable")) {
				diary.forwardable = json.getBoolean("forwardable");
			}
			if (!json.isNull("bundlingSpaces")) {
				// getJSONArray throws when bundlingSpaces is not an array, which discards the
				// diary.
				JSONArray spaces = json.getJSONArray("bundlingSpaces");
				for (int i = 0; i < spaces.length(); i++) {
					BundlingSpace space = BundlingSpace.fromJson(spaces.getJSONObject(i));
					// A null from BundlingSpace.fromJson is skipped, so three entries with one
					// null give a list of two.
					if (space != null) {
						diary.bundlingSpaces.add(space);
					}
				}
			}
		} catch (JSONException e) {
			// The diary returned is either fully parsed or null; nothing partly filled escapes.
			Logger.getLogger("Diary").error(e.getMessage(), e);
			diary = null;
		}
		return diary;
	}
}
