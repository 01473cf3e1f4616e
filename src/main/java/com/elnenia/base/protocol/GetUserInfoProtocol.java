/*
 * Loads a user profile, either for a given user id or for the current account, and saves it to
 * ProfileCache. The two load methods differ only in the URL and share requestUserInfo, which sets
 * up the GET and submits this object through dataStore. parseSuccess reads the first element of
 * "items" into userInfo and always returns true; when userInfo is still null afterwards it sets
 * resultCode to 100. handleSuccess saves a non-null profile, and getUserInfo returns the same
 * object.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.log.Logger;
import com.elnenia.data.cache.ProfileCache;
import com.elnenia.data.model.UserInfo;

import org.json.JSONArray;
import org.json.JSONException;

public final class GetUserInfoProtocol extends ProtocolHandlerBase {
    /**
     * Not reset by the load methods, so it holds the last profile that this object parsed.
     */
    private UserInfo userInfo = null;

    public GetUserInfoProtocol(Context context, ApiConfig apiConfig) {
        super(context, apiConfig);
    }

    public final UserInfo getUserInfo() {
        return this.userInfo;
    }

    public final void loadUserInfo(long userId) {
        this.path = "user/%d/info";
        // For userId 8 the URL is baseUrl followed by user/8/info.
        String url = new StringBuilder(String.valueOf(this.baseUrl)).append(String.format(this.path, new Object[]{Long.valueOf(userId)})).toString();
        requestUserInfo(url);
    }

    public final void loadOwnInfo() {
        this.path = "user/own/info";
        // The path has no placeholder, so it is appended as it is, without String.format.
        String url = new StringBuilder(String.valueOf(this.baseUrl)).append(this.path).toString();
        requestUserInfo(url);
    }

    private void requestUserInfo(String url) {
        HttpRequest request = new HttpRequest(url);
        request.setMethod(HttpMethod.GET);
        setRequest(request);
        this.state = 84;
        this.dataStore.submitRequest(this);
    }

    @Override // com.elnenia.base.protocol.ProtocolHandlerBase
    public final boolean parseSuccess() {
        String responseCookie = this.request.getCookie();
        try {
            // Nonzero codes are only logged here; the null check below sets the result code.
            if (this.resultCode != 0) {
                Logger.getLogger("GetUserInfoProtocol").warn("数据包:<" + responseCookie + ">");
            } else if (!this.responseJson.isNull("items")) {
                JSONArray items = this.responseJson.getJSONArray("items");
                if (items != null && items.length() > 0) {
                    this.userInfo = UserInfo.fromJson(items.getJSONObject(0));
                }
            }
        } catch (JSONException e) {
            Logger.getLogger("GetUserInfoProtocol").error("接收到的数据包:<" + responseCookie + ">", e);
        }
        // An error code, a missing or empty array, a null from fromJson or a JSON error with no
        // earlier profile all end with resultCode 100, while the method still returns true.
        if (this.userInfo == null) {
            this.resultCode = 100;
        }
        return true;
    }

    @Override // com.elnenia.base.protocol.ProtocolHandlerBase
    public final void handleSuccess() {
        // The guard is needed because parseSuccess returns true even when no profile was parsed.
        if (this.userInfo != null) {
            ProfileCache.getInstance(this.context).saveProfile(this.userInfo);
        }
    }
}
