/*
 * Mutable holder for one feedback record: type and status codes, a title, content, an extra string
 * and two time values, with computeId returning id. It has no JSON parsing, so callers fill it
 * through setters.
 */
package com.elnenia.data.model;

public final class Feedback extends ZmEntity {

    private long id;

    private long unusedLong = 0L;
    private int status = 0;
    /**
     * Unlike status, type has no explicit initializer and relies on Java's default of 0.
     */
    private int type;
    private long timestamp = 0L;
    private String title = "";
    private String content = "";
    private String extra = "";
    /**
     * Holds the construction time in epoch milliseconds until setCreatedTime replaces it.
     */
    private long createdTime = System.currentTimeMillis();

    @Override
    public final long computeId() {
        return id;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final int getType() {
        return type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getContent() {
        return content;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final String getExtra() {
        return extra;
    }

    public final void setExtra(String extra) {
        this.extra = extra;
    }

    public final void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

}
