/*
 * Marks the conversation with one user as read by sending a PUT to message/chat/{userId}/read,
 * then reads back a boolean. Success is the first element of items, so a code 0 reply with no
 * items, or with a first element that cannot be read as a boolean, counts as failure.
 * handleSuccess does nothing.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.log.Logger;

import org.json.JSONArray;

/**
 * 把与某用户的会话标为已读
 */
public final class MarkChatReadProtocol extends ProtocolHandlerBase {
	private boolean done = false;

	public MarkChatReadProtocol(Context context, ApiConfig callback) {
		super(context, callback);
	}

	/**
	 * 标为已读
	 */
	public final void request(long userId) {
		this.path = "message/chat/%d/read";
		HttpRequest request = new HttpRequest(this.baseUrl + String.format(this.path, userId));
		request.setMethod(HttpMethod.PUT);
		setRequest(request);
		this.state = 120;// 自定义状态
		this.dataStore.submitRequest(this);
	}

	@Override
	public final boolean parseSuccess() {
		try {
			if (this.resultCode == 0 && !this.responseJson.isNull("items")) {
				JSONArray items = this.responseJson.getJSONArray("items");
				if (items != null && items.length() > 0) {
					// org.json getBoolean accepts a JSON boolean or the strings "true" and "false"
					// in any case. Anything else throws, which the catch turns into a logged
					// failure.
					this.done = items.getBoolean(0);
				}
			}
		} catch (Exception e) {
			Logger.getLogger("MarkChatReadProtocol").error("接收到的数据包:<" + this.responseBody + ">", e);
		}
		return this.done;
	}

	@Override
	public final void handleSuccess() {
	}
}
