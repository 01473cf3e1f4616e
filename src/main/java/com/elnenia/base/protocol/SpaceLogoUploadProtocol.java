/*
 * Uploads an image file as a space's icon and keeps the URL the server returns. uploadLogo builds
 * a multipart UPLOAD request to a URL derived from the space type name and id, then submits this
 * object to dataStore. parseSuccess reads the returned URL, which getDescription exposes.
 * handleSuccess calls DataManager's removeCurrentBs and sets MyCodeActivity.reloadPending when
 * isResultOk returns true.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.log.Logger;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.http.multipart.UploadFile;
import com.elnenia.base.lookup.SpaceTypeLookup;
import com.elnenia.data.cache.DataManager;
import com.elnenia.ui.usercenter.mycard.MyCodeActivity;

import org.json.JSONArray;

/**
 * 上传电子名片图标
 */
public final class SpaceLogoUploadProtocol extends
        ProtocolHandlerBase {
    // 上传的原始图片路径
    private String logoPath;
    
    /**
     * Empty until a parse succeeds and not reset between uploads, so it holds the last URL this
     * instance received.
     */
    private String logoUrl = "";
    
    public SpaceLogoUploadProtocol(Context context,
            ApiConfig apiConfig) {
        super(context, apiConfig);
    }
    
    /**
     * 
     * @param id
     *            电子名片id
     * @param spaceType
     *            电子名片类型
     * @param path
     *            上传的图片路径
     */
    public final void uploadLogo(long id, int spaceType, String path) {
        this.logoPath = path;
        // Inside this method path is the local file argument while this.path is the URL template;
        // for a type named t and id 5 the URL ends in space/t/5/spaceicon.
        this.path = "space/%s/%d/spaceicon";
        String url = baseUrl
                + String.format(this.path, SpaceTypeLookup.getSpaceTypeName(spaceType), id);
        
        HttpRequest request = new HttpRequest(url);
        request.setCharset("utf-8");
        UploadFile part = new UploadFile(path);
        request.addPart(part);
        
        request.setMethod(HttpMethod.UPLOAD);
        setRequest(request);
        this.state = 132;
        dataStore.submitRequest(this);
    }
    
    public final String getLogoPath() {
        return logoPath;
    }
    
    @Override
    public final String getDescription() {
        return logoUrl;
    }
    
    @Override
    public final boolean parseSuccess() {
        try {
            if (resultCode == 0) {
                if (!responseJson.isNull("items")) {
                    JSONArray jsonArray = responseJson
                            .getJSONArray("items");
                    if ((jsonArray != null) && (jsonArray.length() > 0)) {
                        logoUrl = jsonArray.getString(0);
                        // True only for result code 0 with a non-empty items array; every other
                        // outcome returns false.
                        return true;
                    }
                }
            }
        } catch (Exception exp) {
            Logger.get("UpdateSpaceLogoProtocol")
                    .error("接收到的数据包:<" + responseBody + ">", exp);
        }
        return false;
    }
    
    @Override
    public final void handleSuccess() {
        // Runs before, and regardless of, the result check below.
        DataManager.getInstance(context)
                .removeCurrentBs();
        if (isResultOk()) {
            // 更新我的名片
            MyCodeActivity.reloadPending = true;
        }
    }
}
