/*
 * Holds a coupon or saved card parsed from server JSON, with a card id, an optional coupon id,
 * text, image and times. computeId picks which of the two ids identifies the entity, and isExpired
 * compares endTime with the current clock. fromJson requires id, logs any JSON error and returns
 * null in that case.
 */
package com.elnenia.data.model;

import com.elnenia.base.log.Logger;
import com.elnenia.base.utils.TextSanitizer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 优惠券 / 收藏的卡券.
 */
public final class Coupon extends ZmEntity {

	/**
	 * Filled from the JSON key id and by setId.
	 */
	private long cardId = 0;
	/**
	 * Stays 0 when the key is absent, and 0 makes computeId fall back to cardId.
	 */
	private long couponId = 0;
	private long spaceId = 0;
	private String name = "";
	private String title = "";
	private String description = "";
	private String imageUrl = "";
	private long startTime = 0;
	private long endTime = 0;
	private long createdOn = 0;

	/**
	 * For example, id 12 with couponId 5 gives 5, and id 12 with no couponId gives 12.
	 */
	@Override
	public final long computeId() {
		// the id deleting takes: an inbox card's coupon id, else (a business's coupon) its own id
		return couponId != 0 ? couponId : cardId;
	}

	public final void setId(long id) {
		this.cardId = id;
	}

	public final long getCouponId() {
		return couponId;
	}

	public final void setSpaceId(long spaceId) {
		this.spaceId = spaceId;
	}

	public final String getName() {
		return name;
	}

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getDescription() {
		return description;
	}

	public final void setDescription(String description) {
		this.description = description;
	}

	public final String getImageUrl() {
		return imageUrl;
	}

	public final void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public final long getStartTime() {
		return startTime;
	}

	public final void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public final long getEndTime() {
		return endTime;
	}

	public final void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public final long getCreatedOn() {
		return createdOn;
	}

	/**
	 * 是否过期. An end time of 0 means none was given, which never expires.
	 */
	public final boolean isExpired() {
		// A negative endTime fails the first test too, so it also counts as not expired; endTime
		// 1000 with a later clock gives true.
		return endTime > 0 && endTime < System.currentTimeMillis();
	}

	/**
	 * Absent or JSON null keys keep their defaults, except id which is required; a JSON error is logged and gives null.
	 */
	public static Coupon fromJson(JSONObject json) {
		Coupon coupon = new Coupon();
		try {
			// The only required key; without it getLong throws and the result is null.
			coupon.cardId = json.getLong("id");
			if (!json.isNull("couponId")) {
				coupon.couponId = json.getLong("couponId");
			}
			if (!json.isNull("spaceId")) {
				coupon.spaceId = json.getLong("spaceId");
			}
			if (!json.isNull("name")) {
				coupon.name = TextSanitizer.sanitize(json.getString("name"));
			}
			if (!json.isNull("title")) {
				coupon.title = TextSanitizer.sanitize(json.getString("title"));
			}
			if (!json.isNull("description")) {
				coupon.description = TextSanitizer.sanitize(json.getString("description"));
			}
			if (!json.isNull("imageUrl")) {
				coupon.imageUrl = TextSanitizer.sanitize(json.getString("imageUrl"));
			}
			if (!json.isNull("startTime")) {
				coupon.startTime = json.getLong("startTime");
			}
			if (!json.isNull("endTime")) {
				coupon.endTime = json.getLong("endTime");
			}
			if (!json.isNull("createdOn")) {
				coupon.createdOn = json.getLong("createdOn");
			}
		} catch (JSONException e) {
			// Any failing key discards the whole coupon, including the fields already read.
			Logger.getLogger("Coupon").error(e.getMessage(), e);
			coupon = null;
		}
		return coupon;
	}
}
