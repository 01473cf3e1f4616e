package com.elnenia.data.model;

import com.elnenia.base.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 婚礼空间的评论.
 */
public final class WeddingComment extends ZmEntity {

	private long commentId = 0;

	@Override
	public final long computeId() {
		return commentId;
	}

	public final void setId(long id) {
		this.commentId = id;
	}

	/**
	 * Absent or JSON null keys keep their defaults; a JSON error is logged and gives null.
	 */
	public static WeddingComment fromJson(JSONObject json) {
		WeddingComment weddingComment = new WeddingComment();
		try {
			if (!json.isNull("id")) {
				weddingComment.commentId = json.getLong("id");
			}
		} catch (JSONException e) {
			Logger.getLogger("WeddingComment").error(e.getMessage(), e);
			weddingComment = null;
		}
		return weddingComment;
	}
}
