/*
 * Parses one user record. The keys id, recordType, targetType, targetId, title and createdOn are
 * required; content, imageUrl and the access-password flag are optional. A missing required key or
 * a value of the wrong type makes fromJson log the JSONException and return null, not a partly
 * filled entry.
 */
package com.elnenia.data.model;

import com.elnenia.base.log.Logger;
import com.elnenia.base.utils.TextSanitizer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户记录实体
 */
public final class UserRecordEntry extends ZmEntity {

    private long recordId = 0;
    private long targetId = 0;
    /**
     * fromJson always replaces these -1 defaults, because both keys are required there.
     */
    private int targetType = -1;
    private int recordType = -1;
    private boolean needAccessPassword = false;
    private String title = "";
    private String content = "";
    private String imageUrl = "";
    /**
     * Defaults to the time of construction, but every entry that fromJson returns has it
     * overwritten by the required createdOn key.
     */
    private long createdOn = System.currentTimeMillis();

    @Override
    public final long computeId() {
        return recordId;
    }

    public final long getTargetId() {
        return targetId;
    }

    public final int getTargetType() {
        return targetType;
    }

    public final int getRecordType() {
        return recordType;
    }

    public final String getTitle() {
        return title;
    }

    public final String getContent() {
        return content;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final boolean isNeedAccessPassword() {
        return needAccessPassword;
    }

    public final long getCreatedOn() {
        return createdOn;
    }

    public static UserRecordEntry fromJson(JSONObject json) {
        UserRecordEntry entry = new UserRecordEntry();

        try {
            entry.recordId = json.getLong("id");
            entry.recordType = json.getInt("recordType");
            entry.targetType = json.getInt("targetType");
            entry.targetId = json.getLong("targetId");
            entry.title = TextSanitizer.sanitize(json.getString("title"));
            if (!json.isNull("content")) {
                entry.content = TextSanitizer.sanitize(json.getString("content"));
            }
            if (!json.isNull("imageUrl")) {
                entry.imageUrl = TextSanitizer.sanitize(json.getString("imageUrl"));
            }

            // Stays false when the key is absent or null.
            if (!json.isNull("ifNeedAccessPassword")) {
                entry.needAccessPassword = json.getBoolean("ifNeedAccessPassword");
            }
            // Read last, so a failure here drops the fields already set, because the entry is
            // discarded and null is returned.
            entry.createdOn = json.getLong("createdOn");

        } catch (JSONException e) {
            Logger.getLogger("UserRecordEntry").error(e.getMessage(), e);
            return null;
        }
        return entry;

    }

}
