/*
 * Holds a joke parsed from JSON: a title, content, an image URL and a creation time, with
 * computeId returning its id. Apart from setId, only fromJson sets these fields.
 */
package com.elnenia.data.model;

import com.elnenia.base.log.Logger;
import com.elnenia.base.utils.TextSanitizer;

import org.json.JSONException;
import org.json.JSONObject;

public final class Joke extends ZmEntity {
    private long id;

    public Joke() {
        id = 0;
    }

    private String title = "";
    private String content = "";
    private String imageUrl = "";
    private long createdTime = System.currentTimeMillis();

    @Override
    public final long computeId() {
        return id;
    }

    public final void setId(long id) {
        this.id = id;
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

    public final long getCreatedTime() {
        return createdTime;
    }

    public static Joke fromJson(JSONObject json) {
        Joke joke = new Joke();
        try {
            // id, title, content and imageUrl are all required. If any one is missing, the get
            // call throws, and the method logs the error and returns null.
            joke.id = json.getLong("id");
            joke.title = TextSanitizer.sanitize(json.getString("title"));
            joke.content = TextSanitizer.sanitize(json.getString("content"));
            joke.imageUrl = TextSanitizer.sanitize(json.getString("imageUrl"));
            // Only createdOn is optional. Without it, createdTime keeps the moment this object was
            // constructed, in epoch milliseconds.
            if (!json.isNull("createdOn")) joke.createdTime = json.getLong("createdOn");
            return joke;
        } catch (JSONException e) {
            Logger.forTag("Joke").error(e.getMessage(), e);
            return null;
        }
    }
}
