/*
 * Holds one read-only coupon search hit parsed from server JSON; no setters exist, so only
 * fromJson fills the fields. fromJson requires id, leaves every other absent or JSON null key at 0
 * or an empty string, and returns null after logging any JSON error.
 */
package com.elnenia.data.model;

import com.elnenia.base.log.Logger;
import com.elnenia.base.utils.TextSanitizer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商家优惠活动的搜索结果.
 */
public final class CouponSearchResult extends ZmEntity {

	/**
	 * Filled from the JSON key id and returned by computeId.
	 */
	private long couponId = 0;
	private String name = "";
	private String content = "";
	private String imageUrl = "";
	private long beginTime = 0;
	private long endTime = 0;
	/**
	 * A missing distance and an actual distance of 0 both read as 0.
	 */
	private int distance = 0;
	/**
	 * Like distance, defaults to 0 when absent.
	 */
	private int remain = 0;
	/**
	 * targetId and targetType are stored as received and are 0 when absent.
	 */
	private long targetId = 0;
	private int targetType = 0;

	@Override
	public final long computeId() {
		return couponId;
	}

	public final String getName() {
		return name;
	}

	public final String getContent() {
		return content;
	}

	public final String getImageUrl() {
		return imageUrl;
	}

	public final long getBeginTime() {
		return beginTime;
	}

	public final long getEndTime() {
		return endTime;
	}

	public final int getDistance() {
		return distance;
	}

	public final int getRemain() {
		return remain;
	}

	public final long getTargetId() {
		return targetId;
	}

	public final int getTargetType() {
		return targetType;
	}

	/**
	 * Absent or JSON null keys keep their defaults, except id which is required; a JSON error is logged and gives null.
	 */
	public static CouponSearchResult fromJson(JSONObject json) {
		CouponSearchResult coupon = new CouponSearchResult();
		try {
			// getLong throws when id is absent, so every returned result has an id.
			coupon.couponId = json.getLong("id");
			if (!json.isNull("name")) {
				coupon.name = TextSanitizer.sanitize(json.getString("name"));
			}
			if (!json.isNull("content")) {
				coupon.content = TextSanitizer.sanitize(json.getString("content"));
			}
			if (!json.isNull("imageUrl")) {
				coupon.imageUrl = TextSanitizer.sanitize(json.getString("imageUrl"));
			}
			if (!json.isNull("beginTime")) {
				coupon.beginTime = json.getLong("beginTime");
			}
			if (!json.isNull("endTime")) {
				coupon.endTime = json.getLong("endTime");
			}
			if (!json.isNull("distance")) {
				coupon.distance = json.getInt("distance");
			}
			if (!json.isNull("remain")) {
				coupon.remain = json.getInt("remain");
			}
			if (!json.isNull("targetId")) {
				coupon.targetId = json.getLong("targetId");
			}
			if (!json.isNull("targetType")) {
				coupon.targetType = json.getInt("targetType");
			}
		} catch (JSONException e) {
			// A failure at any key makes the whole hit null.
			Logger.getLogger("CouponSearchResult").error(e.getMessage(), e);
			coupon = null;
		}
		return coupon;
	}
}
