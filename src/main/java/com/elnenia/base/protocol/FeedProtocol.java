/*
 * Fetches one page of the current user's message feed. request fills the path with pageSize and
 * the lastId cursor that ListProtocol took from the paged list, then submits the GET. parseSuccess
 * maps the items array to MessageItem objects through parsePage, and ListProtocol's handleSuccess
 * appends them.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.data.model.MessageItem;
import com.elnenia.data.model.PagedList;



/**
 * 当前用户的消息动态
 */
public final class FeedProtocol extends ListProtocol<MessageItem> {

	public FeedProtocol(Context context, boolean refresh, PagedList<MessageItem> pagedList, ApiConfig callback) {
		super(context, refresh, pagedList, callback);
	}

	/**
	 * 获取动态
	 */
	public final void request() {
		this.path = "message/feed?pageSize=%d&lastId=%d";
		HttpRequest request = new HttpRequest(this.baseUrl + String.format(this.path, this.pageSize, this.lastId));
		request.setMethod(HttpMethod.GET);
		setRequest(request);
		this.state = 113;// 自定义状态
		this.dataStore.submitRequest(this);
	}

	@Override
	public final boolean parseSuccess() {
		// Always returns true; an empty or failed page is reported through items and resultCode,
		// which parsePage sets, rather than through this flag.
		this.items = parsePage(MessageItem::fromJson);
		return true;
	}
}
