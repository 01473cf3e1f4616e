/*
 * Pages one category of notices as UserMessage items, paged by the lastId cursor. The category is
 * URL-encoded into the path, and parseSuccess maps items through UserMessage.fromJson.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.http.UrlEncoder;
import com.elnenia.data.model.UserMessage;
import com.elnenia.data.model.PagedList;



/**
 * 某一类通知列表
 */
public final class NoticeListProtocol extends ListProtocol<UserMessage> {

	public NoticeListProtocol(Context context, boolean refresh, PagedList<UserMessage> pagedList, ApiConfig callback) {
		super(context, refresh, pagedList, callback);
	}

	/**
	 * 获取通知
	 */
	public final void request(String category) {
		this.path = "notice/%s?pageSize=%d&lastId=%d";
		// The encoded category fills the path segment before the query, and pageSize and lastId
		// come from the PagedList through the constructor.
		HttpRequest request = new HttpRequest(this.baseUrl + String.format(this.path, UrlEncoder.encode(category, "utf-8"), this.pageSize, this.lastId));
		request.setMethod(HttpMethod.GET);
		setRequest(request);
		this.state = 115;// 自定义状态
		this.dataStore.submitRequest(this);
	}

	@Override
	public final boolean parseSuccess() {
		this.items = parsePage(UserMessage::fromJson);
		return true;
	}
}
