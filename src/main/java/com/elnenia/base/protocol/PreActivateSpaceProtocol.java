/*
 * Fetches the basic record of a space by type and zm id and exposes it through getSpace.
 * requestSpace builds a GET URL from both arguments and submits this object to dataStore.
 * parseSuccess turns the first entry of the response into a ZmObject, or creates a GuestProfile
 * when the result code is not 0. handleSuccess then raises MyCodeActivity's reloadPending flag
 * only for a space with both a title and a subtitle.
 */
package com.elnenia.base.protocol;

import android.content.Context;
import android.text.TextUtils;

import com.elnenia.base.log.Logger;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.lookup.SpaceTypeLookup;
import com.elnenia.data.model.GuestProfile;
import com.elnenia.data.model.ZmObject;
import com.elnenia.data.model.ZmObjectFactory;
import com.elnenia.ui.usercenter.mycard.MyCodeActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 激活前获取空间基本信息
 */
public final class PreActivateSpaceProtocol extends
        ProtocolHandlerBase {
    private ZmObject space = null;
    
    private String zmId = null;
    
    public PreActivateSpaceProtocol(Context context, ApiConfig apiConfig) {
        super(context, apiConfig);
    }
    
    /**
     * Null until a parse assigns a space; requestSpace does not clear it, so a later request that
     * parses nothing keeps the earlier value.
     */
    public final ZmObject getSpace() {
        return space;
    }
    
    public final void requestSpace(String type, String zmId) {
        this.zmId = type;
        this.path = "space/zmid/%s/%s";
        // Both values use %s, so for arguments a and b the path is space/zmid/a/b.
        String url = baseUrl + String.format(path, type, zmId);
        HttpRequest request = new HttpRequest(url);
        request.setMethod(HttpMethod.GET);
        setRequest(request);
        this.state = 10;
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
                        // Only the first entry is read; any further entries are ignored.
                        JSONObject json = jsonArray.getJSONObject(0);
                        SpaceTypeLookup.getSpaceTypeId(parsedResult.getType());
                        space = ZmObjectFactory
                                .fromJson(json);
                        if ((space != null)
                                && TextUtils.isEmpty(space.getTitle())) {
                            // 这种情况是未激活。
                            space.setZmId(zmId);
                        }
                    }
                }
            } else {
                // Any code other than 0 is rewritten to 100, and a GuestProfile with space type 0
                // is created in place of a parsed space, so getSpace returns a non-null object.
                resultCode = 100;
                space = new GuestProfile();
                space.setZmId(zmId);
                space.setSpaceType(0);
                Logger.get("PreActivateSpaceProtocol")
                        .warn("没有zmobject。" + "数据包:<" + responseBody + ">");
            }
            
        } catch (Exception exp) {
            Logger
                    .get("PreActivateSpaceProtocol")
                    .error("接收到的数据包:<" + responseBody + ">",
                    		exp);
        }
        // Returns true on every path, including after an exception.
        return true;
    }
    
    @Override
    public final void handleSuccess() {
        if ((space != null) && !TextUtils.isEmpty(space.getTitle())
                && !TextUtils.isEmpty(space.getSubtitle())) {
            MyCodeActivity.reloadPending = true;
            
        }
    }
    
}
