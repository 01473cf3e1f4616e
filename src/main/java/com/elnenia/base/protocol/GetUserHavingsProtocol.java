/*
 * Fetches a summary object for one user and keeps it for the caller. loadHavings builds a GET URL
 * from the user id and submits this object through dataStore. parseSuccess reads only the first
 * element of "items" through UserHavings.fromJson and stores it in havings, which getHavings
 * returns. It rejects the reply on a nonzero code, a missing or empty array, a null parse result
 * or a JSON error. handleSuccess does nothing, so the parsed value is reachable only through
 * getHavings.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.log.Logger;
import com.elnenia.data.model.UserHavings;

import org.json.JSONArray;
import org.json.JSONException;

public final class GetUserHavingsProtocol extends ProtocolHandlerBase {
    /**
     * Null until a parse stores a result; an empty reply leaves an earlier value in place.
     */
    private UserHavings havings = null;
    private long userId;

    public GetUserHavingsProtocol(Context context, ApiConfig apiConfig) {
        super(context, apiConfig);
    }

    public final UserHavings getHavings() {
        return this.havings;
    }

    public final void loadHavings(long userId) {
        this.userId = userId;
        this.path = "user/mixQuantity/%d";
        // For userId 42 the URL is baseUrl followed by user/mixQuantity/42.
        String url = new StringBuilder(String.valueOf(this.baseUrl)).append(String.format(this.path, new Object[]{Long.valueOf(this.userId)})).toString();
        HttpRequest request = new HttpRequest(url);
        request.setMethod(HttpMethod.GET);
        setRequest(request);
        this.state = 96;
        this.dataStore.submitRequest(this);
    }

    @Override // com.elnenia.base.protocol.ProtocolHandlerBase
    public final boolean parseSuccess() {
        String responseCookie = this.request.getCookie();
        try {
            if (this.resultCode != 0) {
                // Nonzero codes are logged at warn level and reject the reply without touching
                // havings.
                Logger.getLogger("GetUserHavingsProtocol").warn("数据包:<" + responseCookie + ">");
                return false;
            } else if (!this.responseJson.isNull("items")) {
                JSONArray items = this.responseJson.getJSONArray("items");
                if (items == null || items.length() <= 0) {
                    return false;
                }
                // If fromJson returns null, havings is overwritten with null and the reply is
                // rejected.
                this.havings = UserHavings.fromJson(items.getJSONObject(0));
                if (this.havings != null) {
                    return true;
                }
                return false;
            } else {
                return false;
            }
        } catch (JSONException e) {
            Logger.getLogger("GetUserHavingsProtocol").error("接收到的数据包:<" + responseCookie + ">", e);
            return false;
        }
    }

    @Override // com.elnenia.base.protocol.ProtocolHandlerBase
    public final void handleSuccess() {
    }
}
