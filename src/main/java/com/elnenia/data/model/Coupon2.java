package com.elnenia.data.model;

import com.elnenia.base.log.Logger;
import com.elnenia.base.utils.TextSanitizer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商家优惠活动的搜索结果.
 */
public final class Coupon2 extends ZmEntity {

	private long couponId = 0;
	private String name = "";
	private String content = "";
	private String imageUrl = "";
	private long beginTime = 0;
	private long endTime = 0;
	private int distance = 0;
	private int remain = 0;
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
	public static Coupon2 fromJson(JSONObject json) {
		Coupon2 coupon2 = new Coupon2();
		try {
			coupon2.couponId = json.getLong("id");
			if (!json.isNull("name")) {
				coupon2.name = TextSanitizer.sanitize(json.getString("name"));
			}
			if (!json.isNull("content")) {
				coupon2.content = TextSanitizer.sanitize(json.getString("content"));
			}
			if (!json.isNull("imageUrl")) {
				coupon2.imageUrl = TextSanitizer.sanitize(json.getString("imageUrl"));
			}
			if (!json.isNull("beginTime")) {
				coupon2.beginTime = json.getLong("beginTime");
			}
			if (!json.isNull("endTime")) {
				coupon2.endTime = json.getLong("endTime");
			}
			if (!json.isNull("distance")) {
				coupon2.distance = json.getInt("distance");
			}
			if (!json.isNull("remain")) {
				coupon2.remain = json.getInt("remain");
			}
			if (!json.isNull("targetId")) {
				coupon2.targetId = json.getLong("targetId");
			}
			if (!json.isNull("targetType")) {
				coupon2.targetType = json.getInt("targetType");
			}
		} catch (JSONException e) {
			Logger.getLogger("Coupon2").error(e.getMessage(), e);
			coupon2 = null;
		}
		return coupon2;
	}
}
