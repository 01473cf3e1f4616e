/*
 * Reads the praise counts of all categories for one target with a GET to praise/<space
 * type>/<object id>. parseSuccess parses the first element of items into a KindCounts and stamps
 * it with the target's computed id, as DoPraiseProtocol does. Results from either handler
 * therefore carry the same key for a given object. getPraise stays null until such a reply has
 * been parsed.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.log.Logger;
import com.elnenia.base.lookup.SpaceTypeLookup;
import com.elnenia.data.model.KindCounts;
import com.elnenia.data.model.ZmObject;

import org.json.JSONArray;

public final class GetPraiseCountProtocol extends ProtocolHandlerBase {
    private KindCounts praise = null;
    private ZmObject target;

    public final KindCounts getPraise() {
        return this.praise;
    }

    public GetPraiseCountProtocol(Context context, ApiConfig config) {
        super(context, config);
    }

    public final void fetchPraiseCount(ZmObject target) {
        this.target = target;
        this.path = "praise/%s/%d";
        HttpRequest httpRequest = new HttpRequest(String.valueOf(this.baseUrl) + String.format(this.path, target.getSpaceType(), Long.valueOf(target.getZmObjectId())));
        httpRequest.setMethod(HttpMethod.GET);
        setRequest(httpRequest);
        this.state = 14;
        this.dataStore.submitRequest(this);
    }

    @Override
    public final boolean parseSuccess() {
        try {
            if (this.resultCode == 0) {
                if (!this.responseJson.isNull("items")) {
                    JSONArray items = this.responseJson.getJSONArray("items");
                    if (items != null) {
                        if (items.length() > 0) {
                            // The JSON object is turned back into text because KindCounts.fromJson
                            // takes a string.
                            this.praise = KindCounts.fromJson(items.getJSONObject(0).toString());
                            // If fromJson returned null, this call throws; the catch below logs
                            // the error and praise stays null.
                            this.praise.setTime(this.target.computeId());
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.getLogger("GetPraiseCountProtocol").error("接收到的数据包:<" + this.responseBody + ">", e);
        }
        // Always true, so callers check getPraise for null to detect a missing reply.
        return true;
    }

    @Override
    public final void handleSuccess() {
    }
}
