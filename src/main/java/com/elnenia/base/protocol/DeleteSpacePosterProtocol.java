/*
 * Deletes a space's poster with a DELETE request, then clears the poster info of that space in
 * DiaryManager. deletePoster stores spaceId and kindId because handleSuccess uses the same pair to
 * find the cached space. The first boolean of the reply's "items" is kept as deleted, and
 * supportsRetry reports it.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.log.Logger;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.lookup.SpaceTypeLookup;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.ZmObject;

import org.json.JSONArray;

public final class DeleteSpacePosterProtocol extends ProtocolHandlerBase {

    private boolean deleted;

    private long spaceId;
    private int kindId;

    public DeleteSpacePosterProtocol(Context context, ApiConfig config) {
        super(context, config);
    }

    /**
     * kindId both resolves the type name for the URL and later serves as the DiaryManager lookup
     * kind, e.g. kind k with id 9 gives baseUrl + "space/<name of k>/poster/9".
     */
    public final void deletePoster(int kindId, long spaceId) {
        this.spaceId = spaceId;
        this.kindId = kindId;
        path = "space/%s/poster/%d";
        final String url = baseUrl + String.format(path,
                SpaceTypeLookup.getSpaceTypeName(kindId), spaceId);
        final HttpRequest request = new HttpRequest(url);
        request.setMethod(HttpMethod.DELETE);
        setRequest(request);
        state = 144;
        dataStore.submitRequest(this);
    }

    @Override
    public final boolean supportsRetry() {
        return deleted;
    }

    @Override
    public final boolean parseSuccess() {
        // Success needs resultCode 0 and a non-null "items", even an empty one; deleted changes
        // only when a first element exists.
        boolean success = false;
        try {
            if (resultCode == 0) {
                if (!responseJson.isNull("items")) {
                    final JSONArray array = responseJson.getJSONArray("items");
                    if (array != null) {
                        if (array.length() > 0) {
                            deleted = array.getBoolean(0);
                        }
                    }
                    success = true;
                }
            }
        } catch (Exception e) {
            Logger.getLogger("DeleteSpacePosterProtocol").error("接收到的数据包:<" + responseBody + ">", e);
        }
        return success;
    }

    @Override
    public final void handleSuccess() {
        // The result of findDiary is dereferenced directly, so the space must be present in
        // DiaryManager when the delete succeeds or this throws NullPointerException.
        ZmObject diary = DiaryManager.getInstance(this.context).findDiary(spaceId, kindId);
        diary.setPosterInfo(null);
    }

}
