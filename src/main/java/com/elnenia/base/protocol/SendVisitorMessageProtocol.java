/*
 * Posts a visitor message, optionally a reply, to a space chosen by type and id. The message goes
 * as a JSON body built with Gson, and success means only that the result code was 0.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.google.gson.Gson;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.protocol.vo.VoSpaceMessage;

/**
 * 给空间留言
 */
public final class SendVisitorMessageProtocol extends ProtocolHandlerBase {
	/**
	 * One instance is shared by every handler of this class; the static block creates it once when
	 * the class loads.
	 */
	private static Gson gson = null;

	static {
		if (gson == null) {
			gson = new Gson();
		}
	}

	public SendVisitorMessageProtocol(Context context, ApiConfig callback) {
		super(context, callback);
	}

	/**
	 * 发表留言
	 * 
	 * @param spaceType 空间类型
	 * @param zmObjectId 空间id
	 * @param content 留言内容
	 * @param repliedId 回复的留言id，-1为不回复
	 */
	public final void sendMessage(int spaceType, long zmObjectId, String content, long repliedId) {
		this.path = "visited/%d/%d/message";
		// Example: spaceType 2 and id 1500 give baseUrl plus "visited/2/1500/message".
		HttpRequest request = new HttpRequest(this.baseUrl
				+ String.format(this.path, spaceType, zmObjectId));
		request.setMethod(HttpMethod.POST);
		VoSpaceMessage vo = new VoSpaceMessage();
		vo.setContent(content);
		vo.setRepliedId(repliedId);
		request.setBody(gson.toJson(vo));
		setRequest(request);
		this.state = 63;// 自定义状态
		this.dataStore.submitRequest(this);
	}

	@Override
	public final boolean parseSuccess() {
		return this.resultCode == 0;
	}

	@Override
	public final void handleSuccess() {
	}
}
