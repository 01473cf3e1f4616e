/*
 * Switches the user's bound space through a PUT whose query carries an image id and a session id.
 * The server answers with a boolean in items[0], which parseSuccess returns; on success
 * handleSuccess raises MyCodeActivity.reloadPending.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.log.Logger;
import com.elnenia.base.http.UrlEncoder;
import com.elnenia.base.lookup.SpaceTypeLookup;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.usercenter.mycard.MyCodeActivity;

import org.json.JSONArray;

/**
 * 切换绑定的空间或其图片
 */
public final class SpaceSwitchProtocol extends ProtocolHandlerBase {
	/**
	 * Holds its last value across calls, because a later response without items does not reset it.
	 */
	private boolean done = false;

	public SpaceSwitchProtocol(Context context, ApiConfig callback) {
		super(context, callback);
	}

	/**
	 * 切换空间
	 */
	public final void switchSpace(ZmObject zob, String imageId, long sessionInfoId) {
		this.path = "user/bundling/space/%s/%d/switch?imageId=%s&sessionId=%d";
		// zob must not be null, since its type and id are read here; imageId goes through
		// UrlEncoder, while sessionInfoId is formatted as a number.
		HttpRequest request = new HttpRequest(this.baseUrl + String.format(this.path, SpaceTypeLookup.getSpaceTypeName(zob.getSpaceType()), zob.getZmObjectId(), UrlEncoder.encode(imageId, "utf-8"), sessionInfoId));
		request.setMethod(HttpMethod.PUT);
		setRequest(request);
		this.state = 130;// 自定义状态
		this.dataStore.submitRequest(this);
	}

	@Override
	public final boolean parseSuccess() {
		try {
			if (this.resultCode == 0 && !this.responseJson.isNull("items")) {
				JSONArray items = this.responseJson.getJSONArray("items");
				if (items != null && items.length() > 0) {
					this.done = items.getBoolean(0);
				}
			}
		} catch (Exception e) {
			Logger.getLogger("SpaceSwitchProtocol").error("接收到的数据包:<" + this.responseBody + ">", e);
		}
		return this.done;
	}

	@Override
	public final void handleSuccess() {
		// 绑定的空间已变，重新加载
		MyCodeActivity.reloadPending = true;
	}
}
