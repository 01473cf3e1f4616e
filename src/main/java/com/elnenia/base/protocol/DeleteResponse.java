/*
 * Removes a friend by id with a DELETE and exposes the server's boolean confirmation from items[0]
 * through isDeleted. parseSuccess returns the same flag, so a false from the server counts as
 * failure.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.log.Logger;

import org.json.JSONArray;

/**
 * 删除好友
 */
public final class DeleteResponse extends ProtocolHandlerBase {
	private boolean done = false;

	public DeleteResponse(Context context, ApiConfig callback) {
		super(context, callback);
	}

	/**
	 * 删除好友
	 */
	public final void request(long friendId) {
		this.path = "user/own/friend/%d";
		// Example: friendId 15 gives "user/own/friend/15".
		HttpRequest request = new HttpRequest(this.baseUrl + String.format(this.path, friendId));
		request.setMethod(HttpMethod.DELETE);
		setRequest(request);
		this.state = 108;// 自定义状态
		this.dataStore.submitRequest(this);
	}

	/**
	 * 是否已删除（items[0]）
	 */
	public final boolean isDeleted() {
		return this.done;
	}

	@Override
	public final boolean parseSuccess() {
		try {
			if (this.resultCode == 0 && !this.responseJson.isNull("items")) {
				JSONArray items = this.responseJson.getJSONArray("items");
				if (items != null && items.length() > 0) {
					// Errors while reading are logged with the raw body and leave done unchanged.
					this.done = items.getBoolean(0);
				}
			}
		} catch (Exception e) {
			Logger.getLogger("DeleteResponse").error("接收到的数据包:<" + this.responseBody + ">", e);
		}
		return this.done;
	}

	@Override
	public final void handleSuccess() {
	}
}
