/*
 * Sets a space's privacy code with a PUT request and, once the server confirms, updates the
 * space's privacy-restricted flag. setPrivacy keeps the space and code, builds the URL from the
 * space type name, object id and code, and submits this object to dataStore. parseSuccess reads a
 * boolean confirmation into success, which both handleSuccess and supportsRetry read.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.log.Logger;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.lookup.SpaceTypeLookup;
import com.elnenia.data.model.ZmObject;

import org.json.JSONArray;

/**
 * 电子名片 设置屏蔽策略
 */
public final class SpacePrivacySetProtocol extends
        ProtocolHandlerBase {
    private ZmObject space;
    
    private int privacyCode;
    
    /**
     * setPrivacy does not reset this flag, so a reused instance starts from the previous outcome.
     */
    private boolean success = false;
    
    public SpacePrivacySetProtocol(Context context, ApiConfig apiConfig) {
        super(context, apiConfig);
    }
    
    public final void setPrivacy(ZmObject space, int privacyCode) {
        
        this.space = space;
        this.privacyCode = privacyCode;
        path = "space/%s/%d/privacy?privacyCode=%d";
        String url = baseUrl
                + String.format(path,
                SpaceTypeLookup.getSpaceTypeName(space.getSpaceType()),
                        space.getZmObjectId(), privacyCode);
        
        HttpRequest request = new HttpRequest(url);
        request.setMethod(HttpMethod.PUT);
        setRequest(request);
        state = 140;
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
                        // A non-boolean entry throws and is logged, leaving success unchanged.
                        success = jsonArray.getBoolean(0);
                        return success;
                    }
                }
            }
        } catch (Exception exp) {
            Logger.get("SpacePrivacySetProtocol")
                    .error("接收到的数据包:<" + responseBody + ">", exp);
        }
        return success;
    };
    
    @Override
    public final void handleSuccess() {
        if (success) {
            
            // Code 2 marks the space restricted; any other code, such as 1, clears the flag.
            space.setPrivacyRestricted(privacyCode == 2);
        }
    }
    
}
