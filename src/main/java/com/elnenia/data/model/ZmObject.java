/*
 * Common model for a record object, adding a record id, owner, image and link addresses, location,
 * praise count, and access and privacy flags to what ZmBaseModel reads. readJson lets the base
 * class read first, then sets each field only when its key is present and not null, so absent keys
 * keep their defaults or earlier values. String values pass through TextSanitizer.sanitize.
 * computeId derives the entity id from the record id and the type code through combineIds.
 */
package com.elnenia.data.model;

import com.elnenia.base.utils.TextSanitizer;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 纪录对象的POJO类
 */
public class ZmObject extends ZmBaseModel {

	/** 图片地址
	 */
	protected String imageUrl = "";

	protected String qrCodeImageUrl = "";

	/**
	 * Filled from the JSON key "revealUrl", not "objectMoreUrl".
	 */
	protected String objectMoreUrl = "";

	protected long cityId = 0;

	/** 点赞总数 */
	protected int praiseCount = 0;

	/**
	 * Defaults to true, so an object counts as active unless the JSON sets "activited" to false.
	 */
	protected boolean activited = true;

	/** 是否需要访问密码 */
	protected boolean needAccessPassword = false;

	protected String websiteUrl = "";

	/** 纪录主页是否限制访问 */
	protected boolean privacyRestricted = false;

	/**
	 * True only when the JSON replyCode is 2.
	 */
	protected boolean replyRestricted = false;

	/**
	 * Read from the JSON key "host".
	 */
	protected boolean owner = false;

	protected String accessPassword = "";

	protected ImageContent posterInfo = null;

	/**
	 * Exposed through getCreatedTime.
	 */
	protected long createdOn = 0;

	protected long expiresOn = 0;

	@Override
	public final long computeId() {
		return combineIds(zmObjectId, type);
	}

	/**
	 * Concatenates the decimal digits of the absolute record id and the absolute type, then parses
	 * the result. For example, record 123 with type 8 gives 1238. Different pairs can collide: 12
	 * with type 38 also gives 1238. If the joined digits exceed the long range, parseLong throws
	 * NumberFormatException.
	 */
	public static long combineIds(long zmObjectId, int type) {
		return Long.parseLong(new StringBuilder().append(String.valueOf(Math.abs(zmObjectId)))
				.append(String.valueOf(Math.abs(type))).toString());
	}

	/** 纪录的id */
	protected long zmObjectId;
	protected UserInfo userInfo = null;
	/**
	 * Set to an empty AccountInfo by the constructor. toString calls geo.toString(), so geo must
	 * not be null when toString runs.
	 */
	protected AccountInfo geo;

	public final long getZmObjectId() {
		return zmObjectId;
	}

	public final void setZmObjectId(long zmObjectId) {
		this.zmObjectId = zmObjectId;
	}

	public final UserInfo getUserInfo() {
		return userInfo;
	}

	/** 主人的用户id, 没有主人信息时为0 */
	public final long getUserId() {
		return userInfo == null ? 0 : userInfo.getUserId();
	}

	public final String getImageUrl() {
		return imageUrl;
	}

	public final void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public final String getQrCodeImageUrl() {
		return qrCodeImageUrl;
	}

	public final String getObjectMoreUrl() {
		return objectMoreUrl;
	}

	public final AccountInfo getGeo() {
		return geo;
	}

	public final void setGeo(AccountInfo geo) {
		this.geo = geo;
	}

	public final long getCityId() {
		return this.cityId;
	}

	public final boolean isNeedAccessPassword() {
		return this.needAccessPassword;
	}

	public final boolean isActivited() {
		return this.activited;
	}

	public final int getPraiseCount() {
		return praiseCount;
	}

	public final void setPraiseCount(int praiseCount) {
		this.praiseCount = praiseCount;
	}

	public final String getWebsiteUrl() {
		return this.websiteUrl;
	}

	public final void setWebsiteUrl(String websiteUrl) {
		this.websiteUrl = websiteUrl;
	}

	public final boolean isPrivacyRestricted() {
		return this.privacyRestricted;
	}

	public final void setPrivacyRestricted(boolean privacyRestricted) {
		this.privacyRestricted = privacyRestricted;
	}

	public final boolean isReplyRestricted() {
		return this.replyRestricted;
	}

	public final void setReplyRestricted(boolean replyRestricted) {
		this.replyRestricted = replyRestricted;
	}

	public final boolean isOwner() {
		return this.owner;
	}

	public final String getAccessPassword() {
		return this.accessPassword;
	}

	public final void setAccessPassword(String accessPassword) {
		this.accessPassword = accessPassword;
	}

	public final long getCreatedTime() {
		return createdOn;
	}

	public final ImageContent getPosterInfo() {
		return posterInfo;
	}

	public final void setPosterInfo(ImageContent posterInfo) {
		this.posterInfo = posterInfo;
	}

	@Override
	public String toString() {
		StringBuilder sBuilder = new StringBuilder(super.toString());
		sBuilder.append(",zmObjectId:").append(zmObjectId);
		sBuilder.append(",cityId:").append(cityId);
		sBuilder.append(",imageUrl:").append(imageUrl);
		sBuilder.append(",qrCodeImageUrl:").append(qrCodeImageUrl);
		sBuilder.append(",objectMoreUrl:").append(objectMoreUrl);
		// Dereferences geo directly, unlike posterInfo below, which is checked for null.
		sBuilder.append(",geo:").append(geo.toString());
		sBuilder.append(",praiseCount:").append(praiseCount);
		sBuilder.append(",needAccessPassword:").append(needAccessPassword);
		sBuilder.append(",activited:").append(activited);
		sBuilder.append(",isOwner:").append(owner);
		if (posterInfo != null) {
			sBuilder.append(",posterInfo:").append(posterInfo.toString());
		}
		sBuilder.append(",accessPassword:").append(accessPassword);
		return sBuilder.toString();
	}

	/**
	 * Giving geo an instance here lets toString work on an object that has not read any JSON.
	 */
	public ZmObject() {
		imageUrl = "";
		geo = new AccountInfo();
		cityId = 0;
	}

	@Override
	public void readJson(final JSONObject json) throws JSONException {
		// The base class must read first, because type and the other inherited fields come from it
		// and subclasses rely on this order.
		super.readJson(json);
		if (!json.isNull("id")) {
			this.zmObjectId = json.getLong("id");
		}
		if (!json.isNull("userInfo")) {
			this.userInfo = UserInfo.fromJson(json.getJSONObject("userInfo"));
		}
		if (!json.isNull("imageUrl")) {
			this.imageUrl = TextSanitizer.sanitize(json.getString("imageUrl"));
		}
		if (!json.isNull("qrCodeImageUrl")) {
			this.qrCodeImageUrl = TextSanitizer.sanitize(json.getString("qrCodeImageUrl"));
		}
		if (!json.isNull("revealUrl")) {
			this.objectMoreUrl = TextSanitizer.sanitize(json.getString("revealUrl"));
		}
		if (!json.isNull("cityId")) {
			this.cityId = json.getLong("cityId");
		}
		if (!json.isNull("geoCoord")) {
			this.geo = AccountInfo.fromJson(json.getJSONObject("geoCoord"));
		}
		if (!json.isNull("praiseCount")) {
			this.praiseCount = json.getInt("praiseCount");
		}
		if (!json.isNull("ifNeedAccessPassword")) {
			this.needAccessPassword = json.getBoolean("ifNeedAccessPassword");
		}
		if (!json.isNull("activited")) {
			this.activited = json.getBoolean("activited");
		}
		if (!json.isNull("websiteUrl")) {
			this.websiteUrl = TextSanitizer.sanitize(json.getString("websiteUrl"));
		}
		// Only code 2 marks the page as restricted. Any other value, such as 1, clears the flag,
		// even if it was set earlier.
		if (!json.isNull("privacyCode")) {
			int restrictedType = json.getInt("privacyCode");
			this.privacyRestricted = (restrictedType == 2);
		}
		if (!json.isNull("replyCode")) {
			int replyRestrictedType = json.getInt("replyCode");
			this.replyRestricted = (replyRestrictedType == 2);
		}
		if (!json.isNull("host")) {
			this.owner = json.getBoolean("host");
		}
		if (!json.isNull("accessPassword")) {
			this.accessPassword = TextSanitizer.sanitize(json.getString("accessPassword"));
		}
		if (!json.isNull("posterInfo")) {
			this.posterInfo = ImageContent.fromJson(json.getJSONObject("posterInfo"));
		}
		if (!json.isNull("createdOn")) {
			this.createdOn = json.getLong("createdOn");
		}
	}
}
