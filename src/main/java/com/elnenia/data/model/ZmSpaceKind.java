/*
 * Category record parsed from JSON by fromJson. Every key is optional, and present values replace
 * the zero or empty defaults, with strings passed through TextSanitizer.sanitize. computeId
 * returns kindId, so getId gives the parsed "id", or 0 when it is absent.
 */
package com.elnenia.data.model;

import com.elnenia.base.log.Logger;
import com.elnenia.base.utils.TextSanitizer;
import org.json.JSONException;
import org.json.JSONObject;

/** 空间类型的POJO类 */
public final class ZmSpaceKind extends ZmEntity {

	private long kindId = 0;
	private String name = "";
	private long parentId = 0;
	private boolean hasChild = false;
	private int sequenceNumber = 0;
	private String path = "";
	private String description = "";
	private int depth = 0;

	@Override
	public final long computeId() {
		return kindId;
	}

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final long getParentId() {
		return parentId;
	}

	/**
	 * No key is required, so an empty object yields a kind with id 0 and an empty name. Only a
	 * value of the wrong type, such as "depth":"x", makes getInt throw, which logs the error and
	 * returns null.
	 */
	public static ZmSpaceKind fromJson(final JSONObject json) {
		ZmSpaceKind zmSpaceKind = new ZmSpaceKind();
		try {
			if (!json.isNull("id")) {
				zmSpaceKind.kindId = json.getLong("id");
			}
			if (!json.isNull("name")) {
				zmSpaceKind.name = TextSanitizer.sanitize(json.getString("name"));
			}
			if (!json.isNull("parentId")) {
				zmSpaceKind.parentId = json.getLong("parentId");
			}
			if (!json.isNull("hasChild")) {
				zmSpaceKind.hasChild = json.getBoolean("hasChild");
			}
			if (!json.isNull("sequenceNumber")) {
				zmSpaceKind.sequenceNumber = json.getInt("sequenceNumber");
			}
			if (!json.isNull("path")) {
				zmSpaceKind.path = TextSanitizer.sanitize(json.getString("path"));
			}
			if (!json.isNull("description")) {
				zmSpaceKind.description = TextSanitizer.sanitize(json.getString("description"));
			}
			if (!json.isNull("depth")) {
				zmSpaceKind.depth = json.getInt("depth");
			}
		} catch (JSONException e) {
			// The half-filled instance is discarded, so callers must check for null.
			Logger.getLogger("ZMSpaceKind").error(e.getMessage(), e);
			zmSpaceKind = null;
		}
		return zmSpaceKind;
	}

}
