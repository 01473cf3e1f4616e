/*
 * Uploads an image file as a wedding avatar and records the URL the server sends back.
 * uploadAvatar clears that URL, builds a multipart UPLOAD request to a path made from the wedding
 * id and a type number, and submits this object to dataStore. parseSuccess fills the URL from the
 * first items entry. handleSuccess sets MyCodeActivity's reloadPending flag when isResultOk holds.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.log.Logger;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.http.multipart.UploadFile;
import com.elnenia.ui.usercenter.mycard.MyCodeActivity;

import org.json.JSONArray;

/**
 * 上传婚礼头像
 */
public final class WeddingAvatarUploadProtocol extends
        ProtocolHandlerBase {
    // 上传的原始图片路径
    private String avatarPath;
    
    private String avatarUrl;
    
    public WeddingAvatarUploadProtocol(Context context,
    		ApiConfig apiConfig) {
        super(context, apiConfig);
    }
    
    public final void uploadAvatar(long weddingId, int type, String path) {
        
        this.avatarPath = path;
        // Cleared on each upload, so getDescription never reports a previous upload's URL before
        // this one is parsed.
        this.avatarUrl = "";
        this.path = "space/wedding/%d/avatar/%d";
        // this.path is the URL template and path is the local file; wedding id 8 and type 1 give
        // space/wedding/8/avatar/1.
        String url = baseUrl
                + String.format(this.path, weddingId, type);
        
        HttpRequest request = new HttpRequest(url);
        request.setCharset("utf-8");
        UploadFile part = new UploadFile(path);
        request.addPart(part);
        
        request.setMethod(HttpMethod.UPLOAD);
        setRequest(request);
        this.state = 133;
        dataStore.submitRequest(this);
    }
    
    public final String getAvatarPath() {
        return avatarPath;
    }
    
    @Override
    public final String getDescription() {
        return this.avatarUrl;
    }
    
    @Override
    public final boolean parseSuccess() {
        try {
            if (resultCode == 0) {
                if (!responseJson.isNull("items")) {
                    JSONArray jsonArray = responseJson
                            .getJSONArray("items");
                    if ((jsonArray != null) && (jsonArray.length() > 0)) {
                        avatarUrl = jsonArray.getString(0);
                        // Only code 0 with a non-empty items array returns true.
                        return true;
                    }
                }
            }
        } catch (Exception exp) {
            Logger
                    .get("UpdateWeddingAvatarProtocol")
                    .error("接收到的数据包:<" + responseBody + ">", exp);
        }
        // The uploaded URL is read through getDescription.
        return false;
    }
    
    @Override
    public final void handleSuccess() {
        
        if (isResultOk()) {
            // 更新我的名片
            MyCodeActivity.reloadPending = true;
        }
    }
}
