/*
 * Parses a tag from JSON into a required numeric id, which computeId returns, and an optional
 * name.
 */
package com.elnenia.data.model;

import com.elnenia.base.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public final class BlogTag extends ZmEntity {

    private long tagId = 0;
    private String tagName = "";

    @Override
    public final long computeId() {
        return tagId;
    }
    
    public final String getTagName() {
        return tagName;
    }

    public static BlogTag fromJson(JSONObject json) {
        BlogTag tag = new BlogTag();
        try {
            // If tag_id is missing or can't be read as a number, this throws, so the catch logs it
            // and returns null instead of a tag.
            tag.tagId = json.getLong("tag_id");
            if (!json.isNull("tagName"))tag.tagName = json.getString("tagName");
            return tag;
        } catch (JSONException e) {
            Logger.forTag("BlogTagRegoin").error(e.getMessage(), e);
            return null;
        }
    }
}
