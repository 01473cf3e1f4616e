/*
 * Deletes one video or image from a space with a DELETE request, then removes that entry from
 * DataManager's cached images. deleteMedia stores spaceId, mediaId and spaceTypeName for
 * handleSuccess. handleSuccess combines spaceId with the type id that SpaceTypeLookup gives for
 * spaceTypeName to address the space. The first boolean of the reply's "items" becomes deleted,
 * which is both the parse result and what supportsRetry reports.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.log.Logger;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.lookup.SpaceTypeLookup;
import com.elnenia.data.cache.DataManager;
import com.elnenia.data.model.ContentImageType;
import com.elnenia.data.model.ZmObject;

import org.json.JSONArray;
import org.json.JSONException;

public final class DeleteSpaceVideoImageProtocol extends ProtocolHandlerBase {

    /**
     * Boxed, but only ever assigned false or a value from getBoolean, so it is never null in this
     * class.
     */
    private Boolean deleted = false;

    private long spaceId;
    private long mediaId;
    private String spaceTypeName;

    public DeleteSpaceVideoImageProtocol(Context context, ApiConfig config) {
        super(context, config);
    }

    /**
     * 删除空间媒体（视频、图片）
     * 
     * @param spaceTypeName
     * @param spaceId
     * @param mediaId
     * @param contentImageType
     */
    public final void deleteMedia(String spaceTypeName, long spaceId, long mediaId,
            ContentImageType contentImageType) {
        this.spaceId = spaceId;
        this.mediaId = mediaId;
        this.spaceTypeName = spaceTypeName;
        // VIDEO and IMAGE choose the path, and any other value leaves path unchanged. The path
        // names the media item by mediaId.
        switch (contentImageType) {
            case VIDEO:
                path = "space/%s/video/%d";
                break;
            case IMAGE:
                path = "space/%s/image/%d";
                break;
            default:
                break;
        }
        // Type name T and media id 77 with VIDEO give baseUrl + "space/T/video/77"; the space id
        // is not part of the URL.
        final String url = baseUrl + String.format(path, spaceTypeName, mediaId);
        final HttpRequest request = new HttpRequest(url);
        request.setMethod(HttpMethod.DELETE);
        setRequest(request);
        state = 137;
        dataStore.submitRequest(this);
    }

    @Override
    public final boolean supportsRetry() {
        return deleted;
    }

    @Override
    public final boolean parseSuccess() {
        // The cookie is read before parsing and is what gets logged on a JSONException; other
        // exception types are not caught here.
        final String cookie = request.getCookie();
        try {
            if (resultCode == 0 && !responseJson.isNull("items")) {
                final JSONArray array = responseJson.getJSONArray("items");
                if (array != null && array.length() > 0) {
                    deleted = array.getBoolean(0);
                }
            }
        } catch (JSONException e) {
            Logger.getLogger("DeleteSpaceVideoImageProtocol").error("接收到的数据包:<" + cookie + ">", e);
        }
        // Parse succeeds only when the first item is true, so an empty or false reply fails.
        return deleted;
    }

    @Override
    public final void handleSuccess() {
        final DataManager dm = DataManager.getInstance(this.context);
        // Removes the media entry from the space's cached images (keyed by computeId).
        dm.removeImage(this.mediaId, ZmObject.combineIds(spaceId, SpaceTypeLookup.getSpaceTypeId(spaceTypeName)));
    }

}
