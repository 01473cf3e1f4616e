/*
 * Sends a praise in one rating category for a target object and records the new count the server
 * returns. doPraise builds a praise/<space type>/<object id>/<category name> URL and submits a
 * POST with no body. parseSuccess turns the first element of items into a KindCounts holding that
 * one category's count, stamped with the target's computed id. Callers read the result through
 * getPraise.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.log.Logger;
import com.elnenia.base.lookup.RatingCategories;
import com.elnenia.base.lookup.SpaceTypeLookup;
import com.elnenia.data.model.KindCounts;
import com.elnenia.data.model.ZmObject;

import org.json.JSONArray;

public final class DoPraiseProtocol extends ProtocolHandlerBase {
    private int praiseType;
    /**
     * Stays null unless a count came back, so a failed or empty reply leaves it null.
     */
    private KindCounts praise = null;
    private ZmObject target;

    public final KindCounts getPraise() {
        return this.praise;
    }

    public DoPraiseProtocol(Context context, ApiConfig config) {
        super(context, config);
    }

    public final void doPraise(ZmObject target, int praiseType) {
        this.target = target;
        this.praiseType = praiseType;
        this.path = "praise/%s/%d/%s";
        // For example, object id 42 and a praise type whose category name is "c" give base URL +
        // "praise/<space type>/42/c".
        HttpRequest httpRequest = new HttpRequest(String.valueOf(this.baseUrl) + String.format(this.path, target.getSpaceType(), Long.valueOf(target.getZmObjectId()), RatingCategories.getCategoryName(praiseType)));
        httpRequest.setMethod(HttpMethod.POST);
        setRequest(httpRequest);
        this.state = 15;
        this.dataStore.submitRequest(this);
    }

    @Override
    public final boolean parseSuccess() {
        try {
            if (this.resultCode == 0 && !this.responseJson.isNull("items")) {
                JSONArray items = this.responseJson.getJSONArray("items");
                if (items != null && items.length() > 0) {
                    int kindCount = items.getInt(0);
                    this.praise = new KindCounts();
                    // Only the praised category is set in this new KindCounts.
                    this.praise.putCount(this.praiseType, kindCount);
                    // The target's computed id is stored as the time value, keying the counts to
                    // this object.
                    this.praise.setTime(this.target.computeId());
                }
            }
        } catch (Exception e) {
            // Logs the raw response body together with the exception, and parsing still reports
            // success.
            Logger.getLogger("DoPraiseProtocol").error("接收到的数据包:<" + this.responseBody + ">", e);
        }
        return true;
    }

    @Override
    public final void handleSuccess() {
    }
}
