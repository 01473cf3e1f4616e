/*
 * A visitor message with its text, an optional image and the users who wrote it and replied to it.
 * A message counts as unreplied while repliedUser was not set by fromJson.
 */
package com.elnenia.data.model;

import com.elnenia.base.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public final class VisitorMessage extends ZmEntity {

    private long messageId = 0;
    private String content = "";
    private String imageUrl = "";
    private UserInfo createdUser = null;
    private UserInfo repliedUser = null;
    private long createdOn = 0;

    public VisitorMessage() {
        this.messageId = 0;
    }

    @Override
    public final long computeId() {
        return messageId;
    }

    public final String getContent() {
        return content;
    }

    public final UserInfo getCreatedUser() {
        return createdUser;
    }

    public final UserInfo getRepliedUser() {
        return repliedUser;
    }

    public final long getCreatedOn() {
        return createdOn;
    }

    /**
     * True when the JSON had no repliedUser or had it as null.
     */
    public final boolean isUnreplied() {
        return this.repliedUser == null;
    }

    public static VisitorMessage fromJson(JSONObject json) {
        VisitorMessage message = new VisitorMessage();
        try {
            message.messageId = json.getLong("id");
            // content is required and, unlike imageUrl elsewhere in these models, is stored as
            // read with no TextSanitizer pass.
            message.content = json.getString("content");
            if (!json.isNull("imageUrl")) {
                message.imageUrl = json.getString("imageUrl");
            }

            if (!json.isNull("createdUser")) {
                message.createdUser = UserInfo.fromJson(json.getJSONObject("createdUser"));
            }
            if (!json.isNull("repliedUser")) {
                message.repliedUser = UserInfo.fromJson(json.getJSONObject("repliedUser"));
            }
            // createdOn is required, so a message without it yields null from fromJson.
            message.createdOn = json.getLong("createdOn");

        } catch (JSONException e) {
            Logger.getLogger("VisitorMessage").error(e.getMessage(), e);
            return null;
        }
        return message;
    }
}
