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

	
	/**
	 * Absent or JSON-null keys keep their "" defaults. Both values pass through TextSanitizer.
	 */
	public static ImageContent fromJson(JSONObject $jsonObj) {
		ImageContent $topProposalSum = new ImageContent();
		try {			
			if (!$jsonObj.isNull("content"))
				$topProposalSum.content = TextSanitizer.sanitize($jsonObj.getString("content"));
			
			if (!$jsonObj.isNull("imageUrl"))
				$topProposalSum.imageUrl = TextSanitizer.sanitize($jsonObj.getString("imageUrl"));
			 
		} catch (JSONException $ex) {
			// On a JSON error this returns null without logging.
			$topProposalSum = null;
		}

		return $topProposalSum;
	}
}
