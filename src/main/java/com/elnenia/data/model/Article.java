/*
 * Models a product of a business space, read from a server payload and keyed by its article id
 * through computeId. fromJson needs an id: a missing or unreadable id throws JSONException inside
 * the try, which is logged and yields null. Title, subtitle, label, imageUrl and url are optional
 * and are trimmed by TextSanitizer.sanitize.
 */
package com.elnenia.data.model;

import com.elnenia.base.log.Logger;
import com.elnenia.base.utils.TextSanitizer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商家空间的产品.
 */
public final class Article extends ZmEntity {

	private long articleId = 0;
	/**
	 * Not read by fromJson; only setSpaceId fills it, so a parsed article holds 0 here until the
	 * caller sets its space.
	 */
	private long spaceId = 0;
	private String title = "";
	private String subtitle = "";
	private String label = "";
	private String imageUrl = "";
	private String url = "";

	@Override
	public final long computeId() {
		return articleId;
	}

	public final void setSpaceId(long spaceId) {
		this.spaceId = spaceId;
	}

	public final String getTitle() {
		return title;
	}

	public final String getSubtitle() {
		return subtitle;
	}

	public final String getLabel() {
		return label;
	}

	public final String getImageUrl() {
		return imageUrl;
	}

	public final String getUrl() {
		return url;
	}

	/**
	 * Absent or JSON null keys keep their defaults, except id which is required; a JSON error is logged and gives null.
	 */
	public static Article fromJson(JSONObject json) {
		Article article = new Article();
		try {
			// Read before any optional key, so a bad id stops parsing at once.
			article.articleId = json.getLong("id");
			if (!json.isNull("title")) {
				article.title = TextSanitizer.sanitize(json.getString("title"));
			}
			if (!json.isNull("subtitle")) {
				article.subtitle = TextSanitizer.sanitize(json.getString("subtitle"));
			}
			if (!json.isNull("label")) {
				article.label = TextSanitizer.sanitize(json.getString("label"));
			}
			if (!json.isNull("imageUrl")) {
				article.imageUrl = TextSanitizer.sanitize(json.getString("imageUrl"));
			}
			if (!json.isNull("url")) {
				article.url = TextSanitizer.sanitize(json.getString("url"));
			}
		} catch (JSONException e) {
			Logger.getLogger("Article").error(e.getMessage(), e);
			article = null;
		}
		return article;
	}
}
