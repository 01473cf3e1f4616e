/*
 * Holds the fields every space type shares and fills them in readJson, which also keeps the raw
 * JSON text and the time of parsing. readJson overlays only keys that are present and not JSON
 * null, so calling it again updates an object in place. Subclasses supply getZmObjectId, which
 * getTargetId returns.
 */
package com.elnenia.data.model;

import com.elnenia.base.utils.TextSanitizer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 所有空间对象的公共部分: 类型, 名称, 标题, 芝麻号, 分类, 以及原始JSON.
 */
public abstract class ZmBaseModel extends ZmEntity {

	/** 空间类型 (SpaceTypeLookup 的类型码), 子类在实例初始化块里设置 */
	protected int type = 0;

	/** 显示类型 */
	protected int displayType = 0;

	protected String name = "";

	protected String title = "";

	protected String subtitle = "";

	protected String description = "";

	protected String intro = "";

	protected String content = "";

	/** 芝麻号 */
	protected String zmid = "";

	/** 扫描得到的编码 */
	protected String code = "";

	protected long kindId = 0;

	/** 空间分类 */
	protected ZmSpaceKind spaceKind = null;

	protected String signature = "";

	/** 是否认证 (显示认证标记) */
	protected boolean flagged = false;

	/** 原始JSON, 存入数据库时使用 */
	protected String json = "";

	protected boolean jsonCompressed = false;

	/** 解析的时间 */
	protected long timestamp = System.currentTimeMillis();

	/**
	 * getSpaceType/getType and setSpaceType/setType all read or write the same type field.
	 */
	public final int getSpaceType() {
		return type;
	}

	public final void setSpaceType(int type) {
		this.type = type;
	}

	public final int getType() {
		return type;
	}

	public final void setType(int type) {
		this.type = type;
	}

	public final int getDisplayType() {
		return displayType;
	}

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getSubtitle() {
		return subtitle;
	}

	public final void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public final String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public final String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public final String getContent() {
		return content;
	}

	public final String getZmid() {
		return zmid;
	}

	public final void setZmId(String zmid) {
		this.zmid = zmid;
	}

	public final String getCode() {
		return code;
	}

	public final void setCode(String code) {
		this.code = code;
	}

	public final long getKindId() {
		return kindId;
	}

	public final void setKindId(long kindId) {
		this.kindId = kindId;
	}

	public final ZmSpaceKind getSpaceKind() {
		return spaceKind;
	}

	/** 所属分类的名称, 没有分类对象时为空串 */
	public final String getKindName() {
		return spaceKind == null ? "" : spaceKind.getName();
	}

	/** 所属分类, 没有分类对象时为null */
	public final ZmSpaceKind getTarget() {
		return spaceKind;
	}

	/** 空间自己的id: 保存的联系人凭它打开空间 */
	public final long getTargetId() {
		// Derived, not stored: each call asks the subclass through getZmObjectId.
		return getZmObjectId();
	}

	public abstract long getZmObjectId();

	public final String getSignature() {
		return signature;
	}

	public final void setSignature(String signature) {
		this.signature = signature;
	}

	public final boolean isFlagged() {
		return flagged;
	}

	public final String getJson() {
		return json;
	}

	public final boolean isJsonCompressed() {
		return jsonCompressed;
	}

	public final long getTimestamp() {
		return timestamp;
	}

	/**
	 * Returns null for an absent or JSON null key, which readJson takes as "leave this field
	 * alone"; an empty string still overwrites.
	 */
	private static String readText(JSONObject json, String key) throws JSONException {
		return json.isNull(key) ? null : json.getString(key);
	}

	/**
	 * Absent or JSON null keys keep their current values. "spaceType" only replaces the type when
	 * present, so a subclass keeps its own type for payloads without it.
	 */
	public void readJson(JSONObject json) throws JSONException {
		// The raw text is stored uncompressed and stamped with the parse time, replacing any
		// earlier copy even when no other field changes.
		this.json = json.toString();
		this.jsonCompressed = false;
		this.timestamp = System.currentTimeMillis();
		if (!json.isNull("spaceType")) {
			this.type = json.getInt("spaceType");
		}
		// text holds each string read, so every key is looked up once.
		String text;
		if ((text = readText(json, "name")) != null) {
			this.name = TextSanitizer.sanitize(text);
		}
		if ((text = readText(json, "title")) != null) {
			this.title = TextSanitizer.sanitize(text);
		}
		if ((text = readText(json, "subtitle")) != null) {
			this.subtitle = TextSanitizer.sanitize(text);
		}
		if ((text = readText(json, "description")) != null) {
			this.description = TextSanitizer.sanitize(text);
		}
		if ((text = readText(json, "intro")) != null) {
			this.intro = TextSanitizer.sanitize(text);
		}
		if ((text = readText(json, "content")) != null) {
			this.content = TextSanitizer.sanitize(text);
		}
		if ((text = readText(json, "zmid")) != null) {
			this.zmid = TextSanitizer.sanitize(text);
		}
		if ((text = readText(json, "code")) != null) {
			this.code = TextSanitizer.sanitize(text);
		}
		if ((text = readText(json, "signature")) != null) {
			this.signature = TextSanitizer.sanitize(text);
		}
		// The key is "verified" but the field is flagged. Like kindId below, a value of the wrong
		// type throws JSONException out of readJson, and fields set before it stay changed.
		if (!json.isNull("verified")) {
			this.flagged = json.getBoolean("verified");
		}
		if (!json.isNull("kindId")) {
			this.kindId = json.getLong("kindId");
		}
		// optJSONObject gives null when spaceKind is absent or not an object, so the previous
		// spaceKind is kept in that case.
		JSONObject kind = json.optJSONObject("spaceKind");
		if (kind != null) {
			this.spaceKind = ZmSpaceKind.fromJson(kind);
			// An explicit kindId wins; kindId is taken from the parsed kind's computeId only when
			// the kindId key is absent or JSON null. If fromJson gives null, spaceKind becomes
			// null and kindId stays as it was.
			if (this.spaceKind != null && json.isNull("kindId")) {
				this.kindId = this.spaceKind.computeId();
			}
		}
	}

	/**
	 * Only these five fields are printed; for example, a new object with zmid "A1" gives
	 * type:0,zmid:A1,name:,title:,kindId:0.
	 */
	@Override
	public String toString() {
		StringBuilder sBuilder = new StringBuilder();
		sBuilder.append("type:").append(type);
		sBuilder.append(",zmid:").append(zmid);
		sBuilder.append(",name:").append(name);
		sBuilder.append(",title:").append(title);
		sBuilder.append(",kindId:").append(kindId);
		return sBuilder.toString();
	}
}
