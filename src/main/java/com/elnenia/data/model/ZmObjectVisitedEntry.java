/*
 * Parses one visit record from JSON. The required "id" becomes the entry id, which computeId
 * returns, and the visitor and creation time are optional. fromJson logs and returns null when id
 * is missing or a value has the wrong type.
 */
package com.elnenia.data.model;

import com.elnenia.base.log.Logger;
import org.json.JSONException;
import org.json.JSONObject;

/** 访问记录对应的POJO类 */
public final class ZmObjectVisitedEntry extends ZmEntity {
	{
		this.entryId = 0;
	}
	/* ID */
	private long entryId = 0;
	/**
	 * Only setVisitedAt writes this field, because fromJson does not read it.
	 */
	private long visitedAt = 0;
	private UserInfo visitor = null;
	private long createdOn = 0;

	@Override
	public final long computeId() {
		return entryId;
	}

	public final void setVisitedAt(long visitedAt) {
		this.visitedAt = visitedAt;
	}

	/** 返回参观者 */
	public final UserInfo getVisitor() {
		return visitor;
	}

	/** 获取该条访问记录被创建的时间 */
	public final long getCreatedOn() {
		return this.createdOn;
	}

	public static ZmObjectVisitedEntry fromJson(final JSONObject json) {
		ZmObjectVisitedEntry entry = new ZmObjectVisitedEntry();
		try {
			entry.entryId = json.getLong("id");
			if (!json.isNull("user")) {
				entry.visitor = UserInfo.fromJson(json.getJSONObject("user"));
			}
			if (!json.isNull("createdOn")) {
				entry.createdOn = json.getLong("createdOn");
			}
		} catch (JSONException e) {
			Logger.getLogger("ZMObjectVisitedEntry").error(e.getMessage(), e);
			entry = null;
		}
		return entry;
	}
}
