/*
 * Deletes every feed entry of one type on the server with a DELETE and reads a boolean
 * confirmation from items[0]. handleSuccess changes nothing locally, so no cached feed list is
 * touched here.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.log.Logger;
import com.elnenia.base.http.UrlEncoder;

import org.json.JSONArray;

/**
 * 删除动态列表中某一类的条目
 */
public final class DeleteFeedsByTypeProtocol extends ProtocolHandlerBase {
	private boolean done = false;

	public DeleteFeedsByTypeProtocol(Context context, ApiConfig callback) {
		super(context, callback);
	}

	/**
	 * 删除动态
	 */
	public final void request(String type) {
		this.path = "message/feed/type/%s";
		// The type string is passed through UrlEncoder with utf-8 before being formatted into the
		// path.
		HttpRequest request = new HttpRequest(this.baseUrl + String.format(this.path, UrlEncoder.encode(type, "utf-8")));
		request.setMethod(HttpMethod.DELETE);
		setRequest(request);
		this.state = 123;// 自定义状态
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
			Logger.getLogger("DeleteFeedsByTypeProtocol").error("接收到的数据包:<" + this.responseBody + ">", e);
		}
		return this.done;
	}

	@Override
	public final void handleSuccess() {
	}
}
