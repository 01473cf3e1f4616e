/*
 * Value object for three settings sent by the server. fromJson fills it once and getters read it;
 * there are no setters, so a config changes only by parsing a new one.
 */
package com.elnenia.data.model;

import com.elnenia.base.log.Logger;
import com.elnenia.base.utils.TextSanitizer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务器下发的配置: REST根路径, 服务器地址, 心跳间隔.
 */
public final class ServerConfig {

	private String restRootPath = "";
	private String serverUrl = "";
	private int pingInterval = 0;

	public final String getRestRootPath() {
		return restRootPath;
	}

	public final String getServerUrl() {
		return serverUrl;
	}

	public final int getPingInterval() {
		return pingInterval;
	}

	/**
	 * Absent keys keep "" and 0; a JSON error gives null.
	 */
	public static ServerConfig fromJson(JSONObject json) {
		ServerConfig config = new ServerConfig();
		try {
			if (!json.isNull("restRootPath")) {
				config.restRootPath = TextSanitizer.sanitize(json.getString("restRootPath"));
			}
			if (!json.isNull("serverUrl")) {
				config.serverUrl = TextSanitizer.sanitize(json.getString("serverUrl"));
			}
			// A missing interval stays 0; this class does not fix its unit.
			if (!json.isNull("pingInterval")) {
				config.pingInterval = json.getInt("pingInterval");
			}
		} catch (JSONException e) {
			// The error is logged under the class name before null is returned.
			Logger.getLogger("ServerConfig").error(e.getMessage(), e);
			config = null;
		}
		return config;
	}
}
