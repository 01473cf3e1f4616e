/*
 * Holds a template's image URL, target id and numeric space kind, parsed from JSON in which every
 * key is optional. Keys that are absent or null keep "" or -1.
 */
package com.elnenia.data.model;

import com.elnenia.base.log.Logger;
import com.elnenia.base.utils.TextSanitizer;

import org.json.JSONException;
import org.json.JSONObject;

public final class SpaceTemplate {

    private String imageUrl = "";
    /**
     * -1 is kept whenever the JSON gives no spaceKind.
     */
    private int spaceKind = -1;
    private String targetZmid = "";
    private int sortOrder = -1;

    public final String getImageUrl() {
        return imageUrl;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final String getTargetZmid() {
        return targetZmid;
    }

    public final int getSpaceKind() {
        return spaceKind;
    }

    public final void setSpaceKind(int spaceKind) {
        this.spaceKind = spaceKind;
    }

    public static SpaceTemplate fromJson(JSONObject json) {
        SpaceTemplate template = new SpaceTemplate();
        try {
            if (!json.isNull("imageUrl")) {
                template.imageUrl = TextSanitizer.sanitize(json.getString("imageUrl"));
            }
            if (!json.isNull("targetZmid")) {
                template.targetZmid = TextSanitizer.sanitize(json.getString("targetZmid"));
            }
            if (!json.isNull("spaceKind")) {
                // getInt throws when the value can't be read as a number, for example "abc".
                // fromJson then logs the error and returns null.
                template.spaceKind = json.getInt("spaceKind");
            }
        } catch (JSONException e) {
            Logger.getLogger("SpaceTemplate").error(e.getMessage(), e);
            return null;
        }
        // Reached only when every present key parsed.
        return template;
    }

}
