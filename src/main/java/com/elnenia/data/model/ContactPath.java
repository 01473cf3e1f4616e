/*
 * A link entry parsed from JSON with an id, image URL, target URL and platform type code, plus two
 * Drawable icons that callers attach afterwards through setters. fromJson requires only id; the
 * other keys fall back to their defaults when missing or null.
 */
package com.elnenia.data.model;

import android.graphics.drawable.Drawable;

import com.elnenia.base.log.Logger;
import com.elnenia.base.utils.TextSanitizer;

import org.json.JSONException;
import org.json.JSONObject;

public final class ContactPath extends ZmEntity {

    /**
     * -1 marks an object that was not built from JSON. fromJson replaces it with the parsed id or
     * returns null.
     */
    private long id = -1L;
    private String imageUrl = "";
    private String url = "";
    private int platformType = 1;
    private Drawable icon;
    private Drawable selectedIcon;

    @Override
    public final long computeId() {
        return id;
    }

    public final String getUrl() {
        return url;
    }

    public final int getPlatformType() {
        return platformType;
    }

    public final void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    public final Drawable getIcon() {
        return icon;
    }

    public final void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public final Drawable getSelectedIcon() {
        return selectedIcon;
    }

    public final void setSelectedIcon(Drawable selectedIcon) {
        this.selectedIcon = selectedIcon;
    }

    public static ContactPath fromJson(JSONObject json) {
        ContactPath path = new ContactPath();
        try {
            path.id = json.getLong("id");
            if (!json.isNull("imageUrl")) path.imageUrl = TextSanitizer.sanitize(json.getString("imageUrl"));
            if (!json.isNull("url")) path.url = TextSanitizer.sanitize(json.getString("url"));
            // A platformType that is present but not an integer throws, so fromJson returns null
            // instead of falling back to 1.
            if (!json.isNull("platformType")) path.platformType = json.getInt("platformType");
            return path;
        } catch (JSONException e) {
            Logger.forTag("ContactPath").error(e.getMessage(), e);
            return null;
        }
    }
}
