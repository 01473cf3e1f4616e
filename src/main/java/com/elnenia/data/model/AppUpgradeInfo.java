/*
 * Parses an app upgrade response into the newest version and whether updating is mandatory. Keys
 * that are absent or null keep the defaults of null and false, and any JSONException is logged and
 * turns the whole result into null.
 */
package com.elnenia.data.model;

import com.elnenia.base.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppUpgradeInfo {
    private AppVersion latestVersion = null;
    private boolean mustUpdate = false;

    public final AppVersion getLatestVersion() {
        return latestVersion;
    }

    public final boolean isMustUpdate() {
        return mustUpdate;
    }

    public static AppUpgradeInfo fromJson(JSONObject json) {
        AppUpgradeInfo upgrade = new AppUpgradeInfo();
        try {
            if (!json.isNull("latestVersion")) {
                // The nested object is parsed by AppVersion.fromJson and its result is stored as
                // returned.
                upgrade.latestVersion = AppVersion.fromJson(json.getJSONObject("latestVersion"));
            }

            if (!json.isNull("mustUpdate")) {
                upgrade.mustUpdate = json.getBoolean("mustUpdate");
            }

            return upgrade;
        } catch (JSONException e) {
            Logger.getLogger("AppUpgrade").error(e.getMessage(), e);
            return null;
        }
    }
}
