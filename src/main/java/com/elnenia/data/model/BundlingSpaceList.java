/*
 * Parses a JSON object into an ordered list of SpaceEntry wrappers. Every element of the "spaces"
 * array becomes a BundlingSpace entry, then every element of "spacesintroduction" becomes a
 * SpaceTemplate entry, so all spaces come before all templates. Elements whose parser returns null
 * are dropped. Any JSONException throws away the partly built list, is logged, and makes fromJson
 * return null.
 */
package com.elnenia.data.model;

import java.util.ArrayList;
import java.util.List;

import com.elnenia.base.log.Logger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 捆绑空间列表。<br>
 */
public final class BundlingSpaceList {
	private List<SpaceEntry> spaces = null;// 捆绑绑定

	/**
	 * Instantiates a new bundling space list.
	 */
	public BundlingSpaceList() {
		spaces = new ArrayList<SpaceEntry>();
	}

	/**
	 * 添加一个对象。<br>
	 */
	private void addSpace(SpaceEntry entry) {
		this.spaces.add(entry);
	}

	/**
	 * 获得列表。<br>
	 */
	public final List<SpaceEntry> getSpaces() {
		// Returns the live backing list rather than a copy.
		return spaces;
	}

	/**
	 * 解析对象。<br>
	 */
	public static BundlingSpaceList fromJson(JSONObject spaceJo) {
		try {
			BundlingSpaceList spaceList = new BundlingSpaceList();
			// isNull is true both for a missing key and for an explicit JSON null, so either case
			// just yields no entries from this array.
			if (!spaceJo.isNull("spaces")) {
				JSONArray spaceArray = spaceJo.getJSONArray("spaces");
				if (spaceArray != null && spaceArray.length() > 0) {
					int length = spaceArray.length();
					for (int i = 0; i < length; i++) {
						BundlingSpace subSpace = BundlingSpace
								.fromJson(spaceArray.getJSONObject(i));
						SpaceEntry entry = null;
						if (subSpace != null) {
							entry = new SpaceEntry(subSpace);
						}
						if (entry != null) {
							spaceList.addSpace(entry);
						}
					}
				}
			}
			if (!spaceJo.isNull("spacesintroduction")) {
				JSONArray spaceArray = spaceJo
						.getJSONArray("spacesintroduction");
				if (spaceArray != null && spaceArray.length() > 0) {
					int length = spaceArray.length();
					for (int i = 0; i < length; i++) {
						SpaceTemplate template = SpaceTemplate
								.fromJson(spaceArray.getJSONObject(i));
						SpaceEntry entry = null;
						if (template != null) {
							entry = new SpaceEntry(template);
						}
						if (entry != null) {
							spaceList.addSpace(entry);
						}
					}
				}
			}
			return spaceList;
		} catch (JSONException e) {
			Logger.forTag("MyBundlingSpace").error(e.getMessage(), e);
		}
		return null;
	}

}
