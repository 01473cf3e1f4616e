/*
 * Loads one page of a user's friends as UserInfo objects, paged by the lastId cursor. The userId
 * passed to request goes into the path; page size and cursor come from the PagedList given to the
 * constructor.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.data.model.UserInfo;
import com.elnenia.data.model.PagedList;



/**
 * 好友列表
 */
public final class FriendListResponse extends ListProtocol<UserInfo> {

	public FriendListResponse(Context context, boolean refresh, PagedList<UserInfo> pagedList, ApiConfig callback) {
		super(context, refresh, pagedList, callback);
	}

	/**
	 * 获取好友
	 */
	public final void request(long userId) {
		this.path = "user/%d/friend?pageSize=%d&lastId=%d";
		// Example: userId 7, pageSize 20 and lastId 0 give baseUrl followed by
		// user/7/friend?pageSize=20&lastId=0.
		HttpRequest request = new HttpRequest(this.baseUrl + String.format(this.path, userId, this.pageSize, this.lastId));
		request.setMethod(HttpMethod.GET);
		setRequest(request);
		this.state = 107;// 自定义状态
		this.dataStore.submitRequest(this);
	}

	@Override
	public final boolean parseSuccess() {
		this.items = parsePage(UserInfo::fromJson);
		return true;
	}
}
