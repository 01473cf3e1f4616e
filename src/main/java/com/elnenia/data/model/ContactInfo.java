/*
 * A contact entry linked to a user and a target, with a title, phone, image, type codes and a
 * checked flag that defaults to false and that fromJson never touches. fromJson reads a required
 * id and optional fields, and passes each text value through TextSanitizer. Setters let callers
 * fill or change the same fields directly.
 */
package com.elnenia.data.model;

import com.elnenia.base.log.Logger;
import com.elnenia.base.utils.TextSanitizer;

import org.json.JSONException;
import org.json.JSONObject;

public final class ContactInfo extends ZmEntity {

    private long id = 0L;
    private long userId = 0L;

    private long targetId = 0L;
    private int targetType = 0; // 目标类型
    private String title = "";
    private String telephone = ""; // 联系电话
    private String imageUrl = "";

    /**
     * Defaults to the construction time in epoch milliseconds. fromJson does not read it, so a
     * parsed contact carries the moment it was parsed.
     */
    private long createdTime = System.currentTimeMillis(); // 创建时间
    private int contactType = 0;

    private boolean checked = false;

    @Override
    public final long computeId() {
        return id;
    }

    /**
     * Returns the value it stored, so a caller can assign the id and use it in one expression.
     */
    public final long setId(long id) {
        this.id = id;
        return id;
    }

    public final long getUserId() {
        return userId;
    }

    public final void setUserId(long userId) {
        this.userId = userId;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getTelephone() {
        return telephone;
    }

    public final void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final long getTargetId() {
        return targetId;
    }

    public final void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public final int getTargetType() {
        return targetType;
    }

    public final void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public final long getCreatedTime() {
        return createdTime;
    }

    public final void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public final int getContactType() {
        return contactType;
    }

    public final void setContactType(int contactType) {
        this.contactType = contactType;
    }

    public final boolean isChecked() {
        return checked;
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
    }


    /**
     * Reads keys one at a time into a fresh object, and missing or JSON-null keys keep their
     * defaults (0 or ""). userId is not read here and stays 0 until setUserId is called.
     */
    public static ContactInfo fromJson(JSONObject json) {
        ContactInfo contact = new ContactInfo();
        try {
            // id is the only required key. If it is missing or not numeric, getLong throws, the
            // catch logs the error and the whole result is null.
            contact.id = json.getLong("id");
            if (!json.isNull("title")) contact.title = TextSanitizer.sanitize(json.getString("title"));
            if (!json.isNull("telephone")) contact.telephone = TextSanitizer.sanitize(json.getString("telephone"));

            // A targetType that is present but not an int also throws, so one malformed optional
            // field discards the whole contact.
            if (!json.isNull("targetType")) contact.targetType = json.getInt("targetType");
            if (!json.isNull("targetId")) contact.targetId = json.getLong("targetId");
            
            if (!json.isNull("imageUrl")) contact.imageUrl = TextSanitizer.sanitize(json.getString("imageUrl"));
            if (!json.isNull("contactType")) contact.contactType = json.getInt("contactType");
            return contact;
        } catch (JSONException e) {
            Logger.forTag("ContactEntry").error(e.getMessage(), e);
            return null;
        }
    }
}
