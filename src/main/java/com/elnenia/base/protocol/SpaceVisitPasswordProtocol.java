/*
 * Changes a space's access password with a PUT request and copies it onto the space once the
 * server confirms. setAccessPassword keeps both arguments and submits this object to dataStore.
 * parseSuccess stores the server's boolean answer in success, and handleSuccess applies the
 * password only when success is true. supportsRetry returns the same flag.
 */
package com.elnenia.base.protocol;

import android.content.Context;
import android.net.Uri;

import com.elnenia.base.log.Logger;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.lookup.SpaceTypeLookup;
import com.elnenia.data.model.ZmObject;

import org.json.JSONArray;

public final class SpaceVisitPasswordProtocol extends
        ProtocolHandlerBase {
    private ZmObject space;
    
    private String accessPassword;
    
    /**
     * Starts false and is changed only by parseSuccess, so a reused instance keeps the previous
     * answer until a new one is parsed.
     */
    private boolean success = false;
    
    public SpaceVisitPasswordProtocol(Context context,
            ApiConfig apiConfig) {
        super(context, apiConfig);
    }

    /**
     * space must be non-null. The password is percent-encoded into the query string, after
     * the space type name and object id.
     */
    public final void setAccessPassword(ZmObject space, String accessPassword) {
        
        this.space = space;
        this.accessPassword = accessPassword;
        this.path = "space/%s/%d/accesspassword?accessPassword=%s";
        // A password such as a b&c is sent as a%20b%26c.
        String url = baseUrl
                + String.format(path,
                SpaceTypeLookup.getSpaceTypeName(space.getSpaceType()),
                        space.getZmObjectId(), Uri.encode(accessPassword));
        
        HttpRequest request = new HttpRequest(url);
        request.setMethod(HttpMethod.PUT);
        setRequest(request);
        state = 142;
        dataStore.submitRequest(this);
        
    }
    
    @Override
    public final boolean supportsRetry() {
        return success;
    }
    
    @Override
    public final boolean parseSuccess() {
        try {
            if (resultCode == 0) {
                if (!responseJson.isNull("items")) {
                    JSONArray jsonArray = responseJson
                            .getJSONArray("items");
                    if ((jsonArray != null) && (jsonArray.length() > 0)
                            && !jsonArray.isNull(0)) {
                        success = jsonArray.getBoolean(0);
                        return success;
                    }
                }
            }
        } catch (Exception exp) {
            Logger.get("UpdateSpaceVisitPassword")
                    .error("接收到的数据包:<" + responseBody + ">", exp);
        }
        // Falls through to here when the code is not 0, when items is missing or empty, when its
        // first entry is null, or after an exception was logged.
        return success;
    };
    
    @Override
    public final void handleSuccess() {
        if (success) {
            // The unencoded password is stored, not the query-string form.
            space.setAccessPassword(accessPassword);
        }
    }
    
}
