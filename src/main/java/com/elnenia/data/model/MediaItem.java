/*
 * Item holding one sanitized url on top of its superclass fields, built from a single JSON object
 * by fromJson.
 */
package com.elnenia.data.model;

import com.elnenia.base.log.Logger;
import com.elnenia.base.utils.TextSanitizer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 明星的多媒体内容或频道项.
 */
public final class MediaItem extends ZmObject {

	private String url = "";

	public final String getUrl() {
		return url;
	}

	@Override
	public final void readJson(final JSONObject json) throws JSONException {
		// The superclass fields are read first; a missing or JSON null url leaves "".
		super.readJson(json);
		if (!json.isNull("url")) {
			this.url = TextSanitizer.sanitize(json.getString("url"));
		}
	}

	/**
	 * 解析json. A JSON error is logged and gives null.
	 */
	public static MediaItem fromJson(JSONObject json) {
		MediaItem item = new MediaItem();
		try {
			item.readJson(json);
		} catch (JSONException e) {
			Logger.getLogger("MediaItem").error(e.getMessage(), e);
			// The half-filled item is dropped, so callers see null and never partial data.
			item = null;
		}
		return item;
	}
}
