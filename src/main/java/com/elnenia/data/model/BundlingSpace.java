/*
 * Models a space bound to a user and shown as a card, parsed from a server payload and keyed by
 * the space id through computeId. fromJson requires id and spaceType; when either is missing or
 * unreadable it logs the error and returns null. The seven text fields are optional, are trimmed
 * by TextSanitizer.sanitize, and otherwise keep an empty string.
 */
package com.elnenia.data.model;

import com.elnenia.base.log.Logger;
import com.elnenia.base.utils.TextSanitizer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户绑定的空间, 以名片的形式显示.
 */
public final class BundlingSpace extends ZmEntity {

	private long spaceId = 0;
	/**
	 * Raw spaceType number from the server; it is 0 only on objects not built by fromJson.
	 */
	private int type = 0;
	private String name = "";
	private String title = "";
	private String subtitle = "";
	/**
	 * Filled from the payload key "imageUrl", not "iconUrl".
	 */
	private String iconUrl = "";
	/**
	 * Filled from the payload key "qrCodeImageUrl".
	 */
	private String codeImageUrl = "";
	private String primaryName = "";
	private String secondaryName = "";

	@Override
	public final long computeId() {
		return spaceId;
	}

	public final int getType() {
		return type;
	}

	public final String getName() {
		return name;
	}

	public final String getTitle() {
		return title;
	}

	public final String getSubtitle() {
		return subtitle;
	}

	public final String getIconUrl() {
		return iconUrl;
	}

	public final String getCodeImageUrl() {
		return codeImageUrl;
	}

	public final String getPrimaryName() {
		return primaryName;
	}

	public final String getSecondaryName() {
		return secondaryName;
	}

	/**
	 * Absent or JSON null keys keep their defaults, except id, spaceType which are required; a JSON error is logged and gives null.
	 */
	public static BundlingSpace fromJson(JSONObject json) {
		BundlingSpace bundlingSpace = new BundlingSpace();
		try {
			bundlingSpace.spaceId = json.getLong("id");
			// Parsed right after id, so a payload without spaceType is rejected even when every
			// other field is present.
			bundlingSpace.type = json.getInt("spaceType");
			if (!json.isNull("name")) {
				bundlingSpace.name = TextSanitizer.sanitize(json.getString("name"));
			}
			if (!json.isNull("title")) {
				bundlingSpace.title = TextSanitizer.sanitize(json.getString("title"));
			}
			if (!json.isNull("subtitle")) {
				bundlingSpace.subtitle = TextSanitizer.sanitize(json.getString("subtitle"));
			}
			if (!json.isNull("imageUrl")) {
				bundlingSpace.iconUrl = TextSanitizer.sanitize(json.getString("imageUrl"));
			}
			if (!json.isNull("qrCodeImageUrl")) {
				bundlingSpace.codeImageUrl = TextSanitizer.sanitize(json.getString("qrCodeImageUrl"));
			}
			if (!json.isNull("primaryName")) {
				bundlingSpace.primaryName = TextSanitizer.sanitize(json.getString("primaryName"));
			}
			if (!json.isNull("secondaryName")) {
				bundlingSpace.secondaryName = TextSanitizer.sanitize(json.getString("secondaryName"));
			}
		} catch (JSONException e) {
			Logger.getLogger("BundlingSpace").error(e.getMessage(), e);
			bundlingSpace = null;
		}
		return bundlingSpace;
	}
}
