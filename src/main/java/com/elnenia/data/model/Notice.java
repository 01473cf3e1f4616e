/*
 * Holds one notice and parses it from a JSON object. fromJson fills each field it finds; on any
 * JSONException it logs the error under the Notice tag and returns null.
 */
package com.elnenia.data.model;

import com.elnenia.base.log.Logger;
import com.elnenia.base.utils.TextSanitizer;

import lombok.Getter;

import org.json.JSONException;
import org.json.JSONObject;

public final class Notice extends ZmEntity {

    /** 公告ID */
    private long noticeId = 0;

    /** 城市ID */
    private long cityId;

    /** 公告标题 */
    @Getter
    private String title = "";

    /** 公告内容 */
    @Getter
    private String content = "";

    /** 公告图片地址 */
    @Getter
    private String imageUrl = "";

    /** 创建时间 */
    @Getter
    private long createdOn = System.currentTimeMillis();

    @Override
    public long computeId() {
        return noticeId;
    }

    public void setId(long id) {
        this.noticeId = id;
    }

    public static Notice fromJson(JSONObject json) {
        Notice notice = new Notice();
        try {
            if (!json.isNull("id"))
                notice.noticeId = json.getLong("id");

            if (!json.isNull("cityId"))
                notice.cityId = json.getLong("cityId");

            // title is the only required key: if it is missing, getString throws and the whole
            // parse yields null. Unlike content and imageUrl, title is stored without sanitizing.
            notice.title = json.getString("title");

            if (!json.isNull("content"))
            	notice.content = TextSanitizer.sanitize(json.getString("content"));

            if (!json.isNull("imageUrl"))
            	notice.imageUrl = TextSanitizer.sanitize(json.getString("imageUrl"));

            // Without createdOn, the notice keeps the time it was constructed; without id, it
            // keeps 0.
            if (!json.isNull("createdOn"))
            	notice.createdOn = json.getLong("createdOn");

        } catch (JSONException e) {
            Logger.forTag("Notice").error(e.getMessage(), e);
            notice = null;
        }

        return notice;
    }
}
