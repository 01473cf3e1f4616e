/*
 * Holds one region record parsed from server JSON. computeId and setId share the cityId field, so
 * the id a caller sets is the entity id. getPid/setPid and getParentId/setParentId are two names
 * for the same parent field. fromJson requires id and name and logs any JSON error, returning
 * null.
 */
package com.elnenia.data.model;

import com.elnenia.base.log.Logger;
import com.elnenia.base.utils.TextSanitizer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地区: 省, 市或区县. The low four bits of the id give the level: 2 province, 3 city, 4
 * district.
 */
public final class City extends ZmEntity {

	/**
	 * Backs both computeId and setId.
	 */
	private long cityId = 0;
	private String name = "";
	/** 上级地区id */
	private long pid = 0;
	/** 拼音 */
	private String pyName = "";
	private int postcode = 0;
	private long tagId = 0;
	/**
	 * Filled from the JSON key isOpen.
	 */
	private boolean open = false;

	@Override
	public final long computeId() {
		return cityId;
	}

	public final void setId(long id) {
		this.cityId = id;
	}

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final long getPid() {
		return pid;
	}

	public final void setPid(long pid) {
		this.pid = pid;
	}

	public final long getParentId() {
		return pid;
	}

	/**
	 * Writes the same field as setPid.
	 */
	public final void setParentId(long parentId) {
		this.pid = parentId;
	}

	public final String getPyName() {
		return pyName;
	}

	public final void setPyName(String pyName) {
		this.pyName = pyName;
	}

	public final int getPostcode() {
		return postcode;
	}

	public final void setPostcode(int postcode) {
		this.postcode = postcode;
	}

	public final long getTagId() {
		return tagId;
	}

	public final void setTagId(long tagId) {
		this.tagId = tagId;
	}

	public final boolean isOpen() {
		return open;
	}

	public final void setOpen(boolean open) {
		this.open = open;
	}

	/**
	 * id and name are required; a JSON error gives null. pid, pyName, postcode, tagId and isOpen
	 * may be absent.
	 */
	public static City fromJson(JSONObject json) {
		City city = new City();
		try {
			// getLong throws when id is absent, so a record without an id parses to null.
			city.cityId = json.getLong("id");
			city.name = TextSanitizer.sanitize(json.getString("name"));
			if (!json.isNull("pid")) {
				city.pid = json.getLong("pid");
			}
			if (!json.isNull("pyName")) {
				city.pyName = TextSanitizer.sanitize(json.getString("pyName"));
			}
			if (!json.isNull("postcode")) {
				city.postcode = json.getInt("postcode");
			}
			if (!json.isNull("tagId")) {
				city.tagId = json.getLong("tagId");
			}
			if (!json.isNull("isOpen")) {
				// getBoolean throws on a value it cannot read as a boolean, which discards the
				// whole city.
				city.open = json.getBoolean("isOpen");
			}
		} catch (JSONException e) {
			Logger.getLogger("City").error(e.getMessage(), e);
			city = null;
		}
		return city;
	}
}
