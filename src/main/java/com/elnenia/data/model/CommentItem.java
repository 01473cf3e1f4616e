package com.elnenia.data.model;

import com.elnenia.base.log.Logger;
import com.elnenia.base.utils.TextSanitizer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 空间的图片: 焦点图或相册中的一张.
 */
public final class CommentItem extends ZmEntity {

	private long imageId = 0;
	private long objectId = 0;
	private String imageUrl = "";

	@Override
	public final long computeId() {
		return imageId;
	}

	public final void setObjectId(long objectId) {
		this.objectId = objectId;
	}

	public final String getImageUrl() {
		return imageUrl;
	}

	/**
	 * Absent or JSON null keys keep their defaults, except imageUrl which is required; a JSON error is logged and gives null.
	 */
	public static CommentItem fromJson(JSONObject json) {
		CommentItem commentItem = new CommentItem();
		try {
			if (!json.isNull("id")) {
				commentItem.imageId = json.getLong("id");
			}
			commentItem.imageUrl = TextSanitizer.sanitize(json.getString("imageUrl"));
		} catch (JSONException e) {
			Logger.getLogger("CommentItem").error(e.getMessage(), e);
			commentItem = null;
		}
		return commentItem;
	}
}
