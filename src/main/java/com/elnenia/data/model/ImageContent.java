/*
 * Builds an image address and text pair from a JSON object, passing each string it finds through
 * TextSanitizer.
 */
package com.elnenia.data.model;

import com.elnenia.base.utils.TextSanitizer;

import lombok.Getter;
import lombok.Setter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 仅仅包含图片地址与图片内容
 *
 */
public final class ImageContent {
	/** 图片地址 */
	@Getter
	@Setter
	private String imageUrl = "";
	/** 图片内容 */
	@Getter
	@Setter
	private String content = "";

	
	public static ImageContent fromJson(JSONObject json) {
		ImageContent imageContent = new ImageContent();
		try {			
			// A key that is missing or JSON null leaves its field at the empty-string default.
			// Only JSONException is caught, and it makes the whole result null rather than a
			// partly filled object.
			if (!json.isNull("content"))
				imageContent.content = TextSanitizer.sanitize(json.getString("content"));
			
			if (!json.isNull("imageUrl"))
				imageContent.imageUrl = TextSanitizer.sanitize(json.getString("imageUrl"));
			 
		} catch (JSONException e) {
			imageContent = null;
		}

		return imageContent;
	}
}
