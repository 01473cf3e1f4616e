/*
 * Asks the server, by GET, to add a space to a recommended kind, with the space type name, space
 * id, recommended kind id and source all carried in the URL. parseSuccess records the first
 * boolean of the reply's "items" as activated, which supportsRetry then reports.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.log.Logger;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;

import org.json.JSONArray;

/**
 * 添加定义的推荐接口
 */
public final class AddDefinedRecommendedSpacesProtocol extends ProtocolHandlerBase {

    private boolean activated = false;

    public AddDefinedRecommendedSpacesProtocol(Context context, ApiConfig config) {
        super(context, config);
    }

    /**
     * 添加到推荐
     */
    public final void addDefinedRecommended(String spaceTypeName, long spaceId, long recommendedKindId, String source) {
        // The four arguments fill the placeholders in order, e.g. "T", 12, 3, "home" gives baseUrl
        // + "space/T/12/3/add_defined_recommended?source=home".
        path = "space/%s/%d/%d/add_defined_recommended?source=" + "%s";
        final String url = baseUrl + String.format(path, spaceTypeName, spaceId, recommendedKindId, source);
        final HttpRequest request = new HttpRequest(url);
        request.setMethod(HttpMethod.GET);
        setRequest(request);
        state = 138;
        dataStore.submitRequest(this);
    }

    @Override
    public final boolean supportsRetry() {
        return activated;
    }

    @Override
    public final boolean parseSuccess() {
        // Success needs only resultCode 0 and a non-null "items", even if it is empty; activated
        // changes only when the array has at least one element.
        boolean success = false;
        try {
            if (resultCode == 0) {
                if (!responseJson.isNull("items")) {
                    final JSONArray array = responseJson.getJSONArray("items");
                    if (array != null) {
                        if (array.length() > 0) {
                            this.activated = array.getBoolean(0);
                        }
                    }
                    success = true;
                }
            }
        } catch (Exception e) {
            Logger.getLogger("AddDefinedRecommendedSpacesProtocol").error("接收到的数据包:<" + responseBody + ">", e);
        }
        return success;
    }

    @Override
    public final void handleSuccess() {
    }

}
