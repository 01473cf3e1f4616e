/*
 * Sends a POST that binds an activation code to a user id, then reads the reply and updates cached
 * state. bindActivationCode formats both values into the query string, attaches the request and
 * hands this object to dataStore. parseSuccess accepts the reply only when resultCode is 0 and the
 * JSON has a non-null "items" field, and records that acceptance in hasItems, which supportsRetry
 * returns. handleSuccess drops the current entry from DataManager and sets the static
 * reloadPending flag on MyCodeActivity.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.log.Logger;
import com.elnenia.data.cache.DataManager;
import com.elnenia.ui.usercenter.mycard.MyCodeActivity;

import org.json.JSONArray;

public final class BundlingSpaceProtocol extends ProtocolHandlerBase {
    /**
     * Starts false and becomes true only after a parse that accepted the reply; supportsRetry
     * reports its current value.
     */
    private boolean hasItems = false;

    public BundlingSpaceProtocol(Context context, ApiConfig apiConfig) {
        super(context, apiConfig);
    }

    public final void bindActivationCode(long userId, String activationCode) {
        this.path = "user/bundling/space?zmid=%d&activationCode=%s";
        // For userId 42 and code AB12 the URL is baseUrl followed by
        // user/bundling/space?zmid=42&activationCode=AB12; String.format turns a null code into
        // the text null.
        String url = new StringBuilder(String.valueOf(this.baseUrl)).append(String.format(this.path, new Object[]{Long.valueOf(userId), activationCode})).toString();
        HttpRequest request = new HttpRequest(url);
        request.setMethod(HttpMethod.POST);
        setRequest(request);
        this.state = 128;
        this.dataStore.submitRequest(this);
    }

    @Override // com.elnenia.base.protocol.ProtocolHandlerBase
    public final boolean supportsRetry() {
        return this.hasItems;
    }

    @Override // com.elnenia.base.protocol.ProtocolHandlerBase
    public final boolean parseSuccess() {
        try {
            if (this.resultCode != 0) {
                return false;
            }
            // isNull is true both for a missing key and for a JSON null, so either case rejects
            // the reply.
            if (!this.responseJson.isNull("items")) {
                JSONArray items = this.responseJson.getJSONArray("items");
                if (items != null) {
                    items.length();
                }
                this.hasItems = true;
                return true;
            }
            return false;
        } catch (Exception e) {
            Logger.getLogger("BundlingSpaceProtocol").error("接收到的数据包:<" + this.responseBody + ">", e);
            return false;
        }
    }

    @Override // com.elnenia.base.protocol.ProtocolHandlerBase
    public final void handleSuccess() {
        DataManager.getInstance(this.context).removeCurrentBs();
        MyCodeActivity.reloadPending = true;
    }
}
