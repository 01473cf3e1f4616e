package com.elnenia.data.model;

import com.elnenia.base.log.Logger;
import com.elnenia.base.utils.TextSanitizer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 空间的图片或视频: a PhotoItem (its id and picture) with a video address, so the video list's
 * pictures open in the viewer as photos do.
 */
public final class ImageVideoItem extends PhotoItem {

	private String videoUrl = "";

	public final String getVideoUrl() {
		return videoUrl;
	}

	/**
	 * Absent or JSON null keys keep their defaults; a JSON error is logged and gives null.
	 */
	public static ImageVideoItem fromJson(JSONObject json) {
		ImageVideoItem imageVideoItem = new ImageVideoItem();
		try {
			if (!json.isNull("id")) {
				imageVideoItem.itemId = json.getLong("id");
			}
			if (!json.isNull("imageUrl")) {
				imageVideoItem.imageUrl = TextSanitizer.sanitize(json.getString("imageUrl"));
			}
			if (!json.isNull("videoUrl")) {
				imageVideoItem.videoUrl = TextSanitizer.sanitize(json.getString("videoUrl"));
			}
		} catch (JSONException e) {
			Logger.getLogger("ImageVideoItem").error(e.getMessage(), e);
			imageVideoItem = null;
		}
		return imageVideoItem;
	}
}
