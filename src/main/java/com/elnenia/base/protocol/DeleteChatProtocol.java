/*
 * Deletes the entire conversation with a user through a DELETE. On success it discards that user's
 * whole chat cache in ListDataService rather than removing single messages. The user id is kept
 * from request for handleSuccess.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.log.Logger;
import com.elnenia.data.cache.ListDataService;

import org.json.JSONArray;

/**
 * 删除与某用户的整个会话
 */
public final class DeleteChatProtocol extends ProtocolHandlerBase {
	private boolean done = false;
	private long userId;

	public DeleteChatProtocol(Context context, ApiConfig callback) {
		super(context, callback);
	}

	/**
	 * 删除会话
	 */
	public final void request(long userId) {
		this.userId = userId;
		this.path = "message/chat/%d";
		// Example: userId 7 gives "message/chat/7", the same base path as a single-message delete
		// without the trailing message id.
		HttpRequest request = new HttpRequest(this.baseUrl + String.format(this.path, userId));
		request.setMethod(HttpMethod.DELETE);
		setRequest(request);
		this.state = 125;// 自定义状态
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
			Logger.getLogger("DeleteChatProtocol").error("接收到的数据包:<" + this.responseBody + ">", e);
		}
		return this.done;
	}

	@Override
	public final void handleSuccess() {
		// Keyed by the userId saved in request.
		ListDataService.getInstance(this.context).removeChatCache(this.userId);
	}
}
