/*
 * Sends a chat message. request remembers the target id and POSTs a JSON body holding the content
 * to message/chat/{id}. parseSuccess reports the boolean in items[0]. handleSuccess uses the saved
 * id to remove that conversation's cache in ListDataService.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.log.Logger;
import com.elnenia.data.cache.ListDataService;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 发送私信
 */
public final class SendChatMessageProtocol extends ProtocolHandlerBase {
	private boolean done = false;
	/**
	 * Kept between request and handleSuccess, because handleSuccess takes no arguments and needs
	 * to know which chat cache to remove.
	 */
	private long targetId;

	public SendChatMessageProtocol(Context context, ApiConfig callback) {
		super(context, callback);
	}

	/**
	 * 发送私信
	 */
	public final void request(long id, String text) {
		// Calling request again on the same instance overwrites this id, so a later handleSuccess
		// removes only the most recent chat's cache.
		this.targetId = id;
		this.path = "message/chat/%d";
		HttpRequest request = new HttpRequest(this.baseUrl + String.format(this.path, id));
		request.setMethod(HttpMethod.POST);
		JSONObject body = new JSONObject();
		try {
			body.put("content", text);
		} catch (Exception e) {
			Logger.getLogger("SendChatMessageProtocol").error(e.getMessage(), e);
		}
		request.setBody(body.toString());
		setRequest(request);
		this.state = 117;// 自定义状态
		this.dataStore.submitRequest(this);
	}

	@Override
	public final boolean parseSuccess() {
		try {
			if (this.resultCode == 0 && !this.responseJson.isNull("items")) {
				JSONArray items = this.responseJson.getJSONArray("items");
				if (items != null && items.length() > 0) {
					// done turns true only for a code 0 reply whose items[0] reads as true;
					// otherwise no cache is touched as a result of this reply.
					this.done = items.getBoolean(0);
				}
			}
		} catch (Exception e) {
			Logger.getLogger("SendChatMessageProtocol").error("接收到的数据包:<" + this.responseBody + ">", e);
		}
		return this.done;
	}

	@Override
	public final void handleSuccess() {
		// 会话列表已变，下次重新加载
		ListDataService.getInstance(this.context).removeChatCache(this.targetId);
	}
}
