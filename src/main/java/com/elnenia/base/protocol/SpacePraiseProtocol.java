/*
 * Sends a praise for a space object as a POST and writes the count returned by the server back
 * into that object. praise keeps the object and submits this request to dataStore. parseSuccess
 * reads the count from the first items entry and stores it both in praiseCount and on the object,
 * leaving handleSuccess with nothing to do.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.log.Logger;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.data.model.ZmObject;

import org.json.JSONArray;

/**
 * 赞空间。
 */
public final class SpacePraiseProtocol extends ProtocolHandlerBase {
    
    private int praiseCount = 0;
    
    private ZmObject space = null;
    
    public SpacePraiseProtocol(Context context, ApiConfig apiConfig) {
        super(context, apiConfig);
    }
    
    public final int getPraiseCount() {
        return praiseCount;
    }
    
    public final void praise(final ZmObject zmObj) {
        this.space = zmObj;
        
        this.path = "like/%d/%d";
        // zmObj must be non-null; its space type and object id fill the two %d slots, giving for
        // example like/2/901.
        String url = baseUrl
                + String.format(path, zmObj.getSpaceType(),
                        zmObj.getZmObjectId());
        
        HttpRequest request = new HttpRequest(url);
        request.setMethod(HttpMethod.POST);
        setRequest(request);
        this.state = 15;
        dataStore.submitRequest(this);
        
    }
    
    @Override
    public final boolean parseSuccess() {
        try {
            
            if (resultCode == 0) {
                if (!responseJson.isNull("items")) {
                    JSONArray jsonArray = responseJson
                            .getJSONArray("items");
                    if ((jsonArray != null) && (jsonArray.length() > 0)) {
                        praiseCount = jsonArray.getInt(0);
                        space.setPraiseCount(praiseCount);
                    }
                }
            }
        } catch (Exception exp) {
            Logger
                    .get("SpaceDoPraiseProtocol")
                    .error("接收到的数据包:<" + responseBody + ">", exp);
        }
        // True even when no count was read, in which case praiseCount keeps its earlier value, 0
        // for a new instance.
        return true;
        
    }
    
    @Override
    public final void handleSuccess() {
        
    }
    
}
