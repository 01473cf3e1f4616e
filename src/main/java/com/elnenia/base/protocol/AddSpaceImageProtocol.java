/*
 * Uploads one file into a space's images as a multipart UPLOAD, with a small JSON metadata object
 * sent in a "data" header. A reply counts as success when "items" has at least one entry, and
 * handleSuccess does nothing further.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.log.Logger;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.http.multipart.UploadFile;
import com.elnenia.base.protocol.vo.VoAlbumImage;

import org.json.JSONArray;

public final class AddSpaceImageProtocol extends ProtocolHandlerBase {

    public AddSpaceImageProtocol(Context context, ApiConfig config) {
        super(context, config);
    }

    /**
     * 上传单张图片到空间
     * 
     * @param filePath
     * @param spaceId
     */
    public final void uploadImage(String filePath, String spaceTypeName, long spaceId, String type) {

        path = "space/%s/%d/image";
        // Type name and id fill the path, e.g. "T" and 7 give baseUrl + "space/T/7/image".
        String url = baseUrl + String.format(path, spaceTypeName, spaceId);
        final HttpRequest request = new HttpRequest(url);
        request.setCharset("utf-8");

        final VoAlbumImage vo = new VoAlbumImage();
        // The type argument is used as both the description and the name of the image metadata.
        vo.setDescription(type);
        vo.setName(type);
        // The metadata travels as a request header next to the file part rather than in the URL.
        request.addHeader("data", GsonHolder2.gson.toJson(vo));
        request.addPart(new UploadFile(filePath));
        request.setMethod(HttpMethod.UPLOAD);
        setRequest(request);
        state = 136;
        dataStore.submitRequest(this);
    }

    @Override
    public final boolean parseSuccess() {
        boolean success = false;
        try {
            // The contents of "items" are not read; success needs only a non-empty array.
            if (resultCode == 0 && !responseJson.isNull("items")) {
                final JSONArray items = responseJson.getJSONArray("items");
                if (items != null && items.length() > 0) {
                    success = true;
                }
            }
        } catch (Exception e) {
            Logger.getLogger("AddSpaceImageProtocol").error("接收到的数据包:<" + responseBody + ">", e);
        }
        return success;
    }

    @Override
    public final void handleSuccess() {

    }

}
