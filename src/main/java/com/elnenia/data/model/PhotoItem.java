/*
 * One search or square list entry read from a flat JSON object. fromJson copies each key into the
 * field of the same name, with "id" going to itemId, only when the key is present and not JSON
 * null. Every string passes through TextSanitizer, and the result is null if any value cannot be
 * read as its type. Public access is through getters only.
 */
package com.elnenia.data.model;

import com.elnenia.base.log.Logger;
import com.elnenia.base.utils.TextSanitizer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 空间搜索或广场列表的一项.
 */
public class PhotoItem extends ZmEntity {

	/**
	 * Protected, like imageUrl, so subclasses can fill it; computeId returns it as the entity id.
	 */
	protected long itemId = 0;
	private long spaceId = 0;
	private int spaceType = 0;
	private String name = "";
	private String title = "";
	private String summary = "";
	private String address = "";
	private String phone = "";
	protected String imageUrl = "";
	private long kindId = 0;
	private String kindName = "";
	private int popularity = 0;
	private int age = 0;
	private boolean verified = false;

	@Override
	public final long computeId() {
		return itemId;
	}

	public final long getSpaceId() {
		return spaceId;
	}

	public final int getSpaceType() {
		return spaceType;
	}

	public final String getName() {
		return name;
	}

	public final String getTitle() {
		return title;
	}

	public final String getSummary() {
		return summary;
	}

	public final String getAddress() {
		return address;
	}

	public final String getPhone() {
		return phone;
	}

	public final String getImageUrl() {
		return imageUrl;
	}

	public final long getKindId() {
		return kindId;
	}

	public final String getKindName() {
		return kindName;
	}

	public final int getPopularity() {
		return popularity;
	}

	public final int getAge() {
		return age;
	}

	public final boolean isVerified() {
		return verified;
	}

	/**
	 * Absent or JSON null keys keep their defaults; a JSON error is logged and gives null.
	 */
	public static PhotoItem fromJson(JSONObject json) {
		// This is always a plain PhotoItem, even when called through a subclass, because the
		// static method builds the type itself.
		PhotoItem photoItem = new PhotoItem();
		try {
			if (!json.isNull("id")) {
				photoItem.itemId = json.getLong("id");
			}
			if (!json.isNull("spaceId")) {
				photoItem.spaceId = json.getLong("spaceId");
			}
			if (!json.isNull("spaceType")) {
				photoItem.spaceType = json.getInt("spaceType");
			}
			if (!json.isNull("name")) {
				photoItem.name = TextSanitizer.sanitize(json.getString("name"));
			}
			if (!json.isNull("title")) {
				photoItem.title = TextSanitizer.sanitize(json.getString("title"));
			}
			if (!json.isNull("summary")) {
				photoItem.summary = TextSanitizer.sanitize(json.getString("summary"));
			}
			if (!json.isNull("address")) {
				photoItem.address = TextSanitizer.sanitize(json.getString("address"));
			}
			if (!json.isNull("phone")) {
				photoItem.phone = TextSanitizer.sanitize(json.getString("phone"));
			}
			if (!json.isNull("imageUrl")) {
				photoItem.imageUrl = TextSanitizer.sanitize(json.getString("imageUrl"));
			}
			if (!json.isNull("kindId")) {
				photoItem.kindId = json.getLong("kindId");
			}
			if (!json.isNull("kindName")) {
				photoItem.kindName = TextSanitizer.sanitize(json.getString("kindName"));
			}
			// Absent popularity and age stay 0, so a 0 cannot be told apart from a missing value.
			if (!json.isNull("popularity")) {
				photoItem.popularity = json.getInt("popularity");
			}
			if (!json.isNull("age")) {
				photoItem.age = json.getInt("age");
			}
			// getBoolean takes true/false or the strings "true"/"false"; anything else throws, and
			// the whole item becomes null.
			if (!json.isNull("verified")) {
				photoItem.verified = json.getBoolean("verified");
			}
		} catch (JSONException e) {
			Logger.getLogger("PhotoItem").error(e.getMessage(), e);
			// Fields already read are discarded with the object.
			photoItem = null;
		}
		return photoItem;
	}
}
