/*
 * Deletes one album image on the server by id and, once the reply is accepted, removes it from
 * ProfileCache. deleteAlbumImage stores the id in albumImageId, builds the DELETE URL from it and
 * submits this object through dataStore. handleSuccess reads the same field, so it drops the image
 * that the request named. parseSuccess accepts the reply only for resultCode 0 with a non-null
 * "items" field; a JSON failure is logged and rejects it.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.log.Logger;
import com.elnenia.data.cache.ProfileCache;

import org.json.JSONArray;
import org.json.JSONException;

public final class DeleteAlbumImageProtocol extends ProtocolHandlerBase {
    /**
     * 0 until deleteAlbumImage runs; handleSuccess uses whatever id the last call stored.
     */
    private long albumImageId = 0;

    public DeleteAlbumImageProtocol(Context context, ApiConfig apiConfig) {
        super(context, apiConfig);
    }

    public final void deleteAlbumImage(long albumImageId) {
        this.path = "user/album/image/%d";
        this.albumImageId = albumImageId;
        // For id 7 the URL is baseUrl followed by user/album/image/7.
        String url = new StringBuilder(String.valueOf(this.baseUrl)).append(String.format(this.path, new Object[]{Long.valueOf(this.albumImageId)})).toString();
        HttpRequest request = new HttpRequest(url);
        request.setMethod(HttpMethod.DELETE);
        setRequest(request);
        this.state = 89;
        this.dataStore.submitRequest(this);
    }

    @Override // com.elnenia.base.protocol.ProtocolHandlerBase
    public final boolean parseSuccess() {
        // Read before the try block so the catch block can include it in the log line.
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
        } catch (JSONException e) {
            Logger.getLogger("DeleteAlbumImageProtocol").error("接收到的数据包:<" + responseCookie + ">", e);
            return false;
        }
    }

    @Override // com.elnenia.base.protocol.ProtocolHandlerBase
    public final void handleSuccess() {
        ProfileCache.getInstance(this.context).removeItem(this.albumImageId);
    }
}
