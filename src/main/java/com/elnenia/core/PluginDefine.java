/*
 * Describes one plugin entry of a style: its name, display title, resolved PluginType and
 * position. parseJson builds it from a JSON item and returns null rather than throwing when the
 * item is malformed.
 */
package com.elnenia.core;

import com.elnenia.base.log.Logger;
import com.elnenia.base.lookup.AlbumTypeLookup;

import org.json.JSONException;
import org.json.JSONObject;

public class PluginDefine {
	private static final String TAG = PluginDefine.class.getSimpleName();
    private String name;
    private String title;
    private PluginType type;
    private int position;
	public final void setName(String name) {
		this.name = name;
	}
	public final String getTitle() {
		return title;
	}
	public final void setTitle(String title) {
		this.title = title;
	}
	public final PluginType getType() {
		return type;
	}
	public final void setType(PluginType type) {
		this.type = type;
	}
	public final int getPosition() {
		return position;
	}
	public final void setPosition(int position) {
		this.position = position;
	}
	
	/**
	 * parseJson:(从json中解析出插件定义)
	 * @param jo 应该是一个{}
	 * @return 解析失败时返回null
	 */
	public static PluginDefine parseJson(JSONObject jo){
		PluginDefine pd = null;
		try {
			String name = jo.getString("name");
			// The title is read from the description key; there is no title key.
			String title = jo.getString("description");
			int position = jo.getInt("position");
			pd = new PluginDefine();
			pd.name = name;
			pd.title = title;
			// The type is derived from the name, so the name string decides which branch of
			// PluginFactory.createPlugin runs.
			pd.type = AlbumTypeLookup.getAlbumType(name);
			pd.position = position;
		} catch (JSONException e) {
			// A missing key or a non-integer position ends up here; the error is only logged at
			// debug level before null is returned.
			Logger.getLogger(TAG).debug(e.toString());
			pd = null;
		}
		return pd;
	}
	@Override
	public String toString() {
		return "ViewPluginDefine [mName=" + name + ", mPosition=" + position
				+ ", mType=" + type + ", mTitle=" + title + "]";
	}
	
}
