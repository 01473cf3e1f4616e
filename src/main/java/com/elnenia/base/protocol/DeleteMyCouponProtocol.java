/*
 * Deletes one card from the inbox on the server by id and, once the reply is accepted, removes it
 * from two local stores. deleteCard keeps the id in cardId, builds the DELETE URL and submits this
 * object through dataStore. parseSuccess accepts the reply only for resultCode 0 with a non-null
 * "items" field. handleSuccess then removes the same id from the ProfileCache favorites and from
 * CouponDataManager.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.log.Logger;
import com.elnenia.data.cache.CouponDataManager;
import com.elnenia.data.cache.ProfileCache;

import org.json.JSONArray;

public final class DeleteMyCouponProtocol extends ProtocolHandlerBase {
    /**
     * 0 until deleteCard runs; both cache removals in handleSuccess use this value.
     */
    private long cardId = 0;

    public DeleteMyCouponProtocol(Context context, ApiConfig apiConfig) {
        super(context, apiConfig);
    }

    public final void deleteCard(long cardId) {
        this.path = "inbox/card/%d";
        this.cardId = cardId;
        // For cardId 3 the URL is baseUrl followed by inbox/card/3.
        String url = new StringBuilder(String.valueOf(this.baseUrl)).append(String.format(this.path, new Object[]{Long.valueOf(this.cardId)})).toString();
        HttpRequest request = new HttpRequest(url);
        request.setMethod(HttpMethod.DELETE);
        setRequest(request);
        this.state = 7;
        this.dataStore.submitRequest(this);
    }

    @Override // com.elnenia.base.protocol.ProtocolHandlerBase
    public final boolean parseSuccess() {
        String responseCookie = this.request.getCookie();
        try {
            if (this.resultCode != 0) {
                return false;
            }
            if (!this.responseJson.isNull("items")) {
                JSONArray items = this.responseJson.getJSONArray("items");
                if (items != null) {
                    items.length();
                }
                return true;
            }
            return false;
        } catch (Exception e) {
            Logger.getLogger("DeleteMyCouponProtocol").error("接收到的数据包:<" + responseCookie + ">", e);
            return false;
        }
    }

    @Override // com.elnenia.base.protocol.ProtocolHandlerBase
    public final void handleSuccess() {
        // Both stores are keyed by the same card id, and each is updated independently of the
        // other.
        ProfileCache.getInstance(this.context).removeFavorite(this.cardId);
        CouponDataManager.getInstance(this.context).removeCoupon(this.cardId);
    }
}
