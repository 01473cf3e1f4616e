/*
 * Holds one app release as parsed from JSON: its platform, a three-part version number, a build
 * tag, a download link and a change log. fromJson fills a new instance and returns it, and
 * optional keys that are absent or null keep the defaults set on the fields. getVersionName turns
 * the three numbers into display text.
 */
package com.elnenia.data.model;

import com.elnenia.base.log.Logger;
import com.elnenia.base.utils.TextSanitizer;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppVersion {

	private String platform = "android";
	private int majorVersion = 0;
	private int minorVersion = 0;
	private int revision = 0;
	private String build = "";
	private String downloadUrl = "";
	private String changeLog = "";

	public final String getPlatform() {
		return platform;
	}

	public final void setPlatform(final String platform) {
		this.platform = platform;
	}

	public final int getMajorVersion() {
		return majorVersion;
	}

	public final void setMajorVersion(int majorVersion) {
		this.majorVersion = majorVersion;
	}

	public final int getMinorVersion() {
		return minorVersion;
	}

	public final void setMinorVersion(int minorVersion) {
		this.minorVersion = minorVersion;
	}

	public final int getRevision() {
		return revision;
	}

	public final void setRevision(int revision) {
		this.revision = revision;
	}

	public final String getBuild() {
		return build;
	}

	public final void setBuild(String build) {
		this.build = build;
	}

	public final String getDownloadUrl() {
		return downloadUrl;
	}

	public final String getChangeLog() {
		return changeLog;
	}

	/**
	 * Joins the numbers with dots, for example major 2, minor 5 and revision 0 give "2.5.0".
	 */
	public final String getVersionName() {
		StringBuilder builder = new StringBuilder();
		builder.append(majorVersion).append(".").append(minorVersion).append(".").append(revision);
		return builder.toString();
	}

	/**
	 * The keys platform, majorVersion and minorVersion are required. If one is missing or has the
	 * wrong type, the JSONException is logged and null is returned instead of a half-filled
	 * object, so callers must check for null.
	 */
	public static AppVersion fromJson(JSONObject json) {
		AppVersion obj = new AppVersion();
		try {
			obj.platform = json.getString("platform");
			obj.majorVersion = json.getInt("majorVersion");
			obj.minorVersion = json.getInt("minorVersion");
			if (!json.isNull("revision")) {
				obj.revision = json.getInt("revision");
			}
			if (!json.isNull("build")) {
				obj.build = json.getString("build");
			}
			// The download link is read from the key spelled "dowloadUrl". Without that key the
			// field stays empty.
			if (!json.isNull("dowloadUrl")) {
				obj.downloadUrl = TextSanitizer.sanitize(json.getString("dowloadUrl"));
			}
			if (!json.isNull("changeLog")) {
				obj.changeLog = TextSanitizer.sanitize(json.getString("changeLog"));
			}
		} catch (JSONException e) {
			Logger.getLogger("AppVersion").error(e.getMessage(), e);
			obj = null;
		}
		return obj;
	}
}
