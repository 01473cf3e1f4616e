/*
 * Sets a space's reply code with a PUT request and, once the server confirms, updates the space's
 * reply-restricted flag. setReply stores the space and code, formats the URL from the space type
 * name, object id and code, and submits this object to dataStore. parseSuccess records the
 * server's boolean answer in success, which supportsRetry returns and handleSuccess checks before
 * changing the space.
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
 * 电子名片 设置回复策略
 */
public final class SpaceReplySetProtocol extends
        ProtocolHandlerBase {
    private ZmObject space;
    
    private int replyCode;
    
    private boolean success = false;
    
    public SpaceReplySetProtocol(Context context, ApiConfig apiConfig) {
        super(context, apiConfig);
    }
    
    public final void setReply(ZmObject space, int replyCode) {
        
        this.space = space;
        this.replyCode = replyCode;
        this.path = "space/%s/%d/reply?replyCode=%d";
        // For a type named t, object id 12 and code 2 the URL ends in
        // space/t/12/reply?replyCode=2.
        String url = baseUrl
                + String.format(path,
                SpaceTypeLookup.getSpaceTypeName(space.getSpaceType()),
                        space.getZmObjectId(), replyCode);
        
        HttpRequest request = new HttpRequest(url);
        request.setMethod(HttpMethod.PUT);
        setRequest(request);
        state = 141;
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
            Logger.get("UpdateSpaceReplyProtocol")
                    .error("接收到的数据包:<" + responseBody + ">", exp);
        }
        // Reached when the code is not 0, when items is absent, empty or has a null first entry,
        // or when parsing threw; the current success value is returned.
        return success;
        
    };
    
    @Override
    public final void handleSuccess() {
        if (success) {
            // Code 2 sets the flag and any other code clears it.
            space.setReplyRestricted(replyCode == 2);
        }
    }
    
}
