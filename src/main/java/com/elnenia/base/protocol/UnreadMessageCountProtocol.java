/*
 * Asks the server how many messages are unread since a given message id and keeps the number from
 * items[0] for getCount.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.log.Logger;

import org.json.JSONArray;

/**
 * 未读消息数
 */
public final class UnreadMessageCountProtocol extends ProtocolHandlerBase {
	/**
	 * Stays 0 until a parse succeeds, and keeps its last value when a later parse fails.
	 */
	private int count = 0;

	public UnreadMessageCountProtocol(Context context, ApiConfig callback) {
		super(context, callback);
	}

	/**
	 * 获取未读消息数
	 */
	public final void request(long sinceId) {
		this.path = "message/unread/count?sinceId=%d";
		HttpRequest request = new HttpRequest(this.baseUrl + String.format(this.path, sinceId));
		request.setMethod(HttpMethod.GET);
		setRequest(request);
		this.state = 114;// 自定义状态
		this.dataStore.submitRequest(this);
	}

	/**
	 * 返回的数量（items[0]）
	 */
	public final int getCount() {
		return this.count;
	}

	@Override
	public final boolean parseSuccess() {
		try {
			if (this.resultCode == 0 && !this.responseJson.isNull("items")) {
				JSONArray items = this.responseJson.getJSONArray("items");
				if (items != null && items.length() > 0) {
					// A non-numeric entry throws, is logged and makes the parse return false.
					this.count = items.getInt(0);
					return true;
				}
			}
		} catch (Exception e) {
			Logger.getLogger("UnreadMessageCountProtocol").error("接收到的数据包:<" + this.responseBody + ">", e);
		}
		return false;
	}

	@Override
	public final void handleSuccess() {
	}
}
