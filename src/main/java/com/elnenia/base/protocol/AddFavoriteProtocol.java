/*
 * Posts a favorite built from a Feedback record and reads back the id the server assigns. The
 * record's type becomes the target type, its timestamp becomes the target id and its extra string
 * becomes the image URL. handleSuccess does nothing, and the class has no getter, so the parsed id
 * stays inside this handler.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.log.Logger;
import com.elnenia.base.protocol.vo.VoFavorite;
import com.elnenia.data.model.Feedback;

import org.json.JSONArray;

public final class AddFavoriteProtocol extends ProtocolHandlerBase {
    private long favoriteId = 0;

    public AddFavoriteProtocol(Context context, ApiConfig config) {
        super(context, config);
    }

    public final void addFavorite(Feedback f) {
        this.path = "favorite";
        HttpRequest httpRequest = new HttpRequest(String.valueOf(this.baseUrl) + this.path);
        httpRequest.setMethod(HttpMethod.POST);
        VoFavorite fav = new VoFavorite();
        fav.setTitle(f.getTitle());
        fav.setContent(f.getContent());
        fav.setTargetType(f.getType());
        // The timestamp, not a separate id field, identifies the favorited target.
        fav.setTargetId(f.getTimestamp());
        fav.setImageUrl(f.getExtra());
        httpRequest.setBody(GsonHolder.gson.toJson(fav));
        setRequest(httpRequest);
        this.state = 43;
        this.dataStore.submitRequest(this);
    }

    @Override
    public final boolean parseSuccess() {
        try {
            if (this.resultCode == 0) {
                if (!this.responseJson.isNull("items")) {
                    JSONArray items = this.responseJson.getJSONArray("items");
                    if (items != null && items.length() > 0) {
                        // The server's id is the first element of items.
                        this.favoriteId = items.getLong(0);
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            Logger.getLogger("AddFavoriteProtocol").error(e.getMessage(), e);
        }
        // parseSuccess returns true on every path, so favoriteId stays 0 when items is missing or
        // empty or when parsing throws.
        return true;
    }

    @Override
    public final void handleSuccess() {
    }
}
