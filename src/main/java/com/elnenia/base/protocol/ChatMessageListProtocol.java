/*
 * Fetches one page of the private-message conversation with a given user, paging by the pageSize
 * and lastId held by ListProtocol, and parses each entry with UserMessage.fromJson.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.data.model.UserMessage;
import com.elnenia.data.model.PagedList;



/**
 * 与某用户的私信会话
 */
public final class ChatMessageListProtocol extends ListProtocol<UserMessage> {

	public ChatMessageListProtocol(Context context, boolean refresh, PagedList<UserMessage> pagedList, ApiConfig callback) {
		super(context, refresh, pagedList, callback);
	}

	/**
	 * 获取会话
	 */
	public final void request(long targetId) {
		this.path = "message/chat/%d?pageSize=%d&lastId=%d";
		// Example: targetId 7, pageSize 20 and lastId 0 give "message/chat/7?pageSize=20&lastId=0"
		// after the base URL.
		HttpRequest request = new HttpRequest(this.baseUrl + String.format(this.path, targetId, this.pageSize, this.lastId));
		request.setMethod(HttpMethod.GET);
		setRequest(request);
		this.state = 116;// 自定义状态
		this.dataStore.submitRequest(this);
	}

	@Override
	public final boolean parseSuccess() {
		// Returns true whatever parsePage yields, so an empty page still counts as success.
		this.items = parsePage(UserMessage::fromJson);
		return true;
	}
}
