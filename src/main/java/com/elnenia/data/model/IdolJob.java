/*
 * Pairs a numeric id with a job name, parsed from JSON or filled by setters; computeId returns the
 * id.
 */
package com.elnenia.data.model;

import com.elnenia.base.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public final class IdolJob extends ZmEntity {

    private long id;
    private String job;
    
    public IdolJob() {
        id = 0;
        job = "";
    }

    @Override
    public final long computeId() {
        return id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final String getJob() {
        return job;
    }

    public final void setJob(String job) {
        this.job = job;
    }

    /**
     * If id is missing or not numeric, getLong throws, so the method logs the error and returns
     * null. A missing or null job keeps the empty default.
     */
    public static IdolJob fromJson(JSONObject json) {
        IdolJob id = new IdolJob();
        try {
            id.id = json.getLong("id");
            if (!json.isNull("job")) id.job = json.getString("job");
            return id;
        } catch (JSONException e) {
            Logger.forTag("IdolJob").error(e.getMessage(), e);
            return null;
        }
    }
}
