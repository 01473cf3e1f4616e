/*
 * Pages through one group type of a user's records as UserRecordEntry objects. loadGroup fills the
 * record path from its four arguments plus the inherited pageSize and lastId cursor. parseSuccess
 * hands each items element to UserRecordEntry.fromJson through parsePage.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.data.model.UserRecordEntry;
import com.elnenia.data.model.PagedList;



/**
 * 用户某一类的记录列表
 */
public final class GetGroupProtocol extends ListProtocol<UserRecordEntry> {

	public GetGroupProtocol(Context context, boolean refresh, PagedList<UserRecordEntry> pagedList, ApiConfig callback) {
		super(context, refresh, pagedList, callback);
	}

	/**
	 * 获取记录
	 */
	public final void loadGroup(int groupType, long beginId, long parentId, long userId) {
		this.path = "user/record/%d?userId=%d&parentId=%d&since=%d&pageSize=%d&lastId=%d";
		// Arguments are passed in a different order from the method signature: groupType fills the
		// path, then userId, parentId and beginId (sent as since) fill the query, followed by
		// paging.
		HttpRequest request = new HttpRequest(this.baseUrl + String.format(this.path, groupType, userId, parentId, beginId, this.pageSize, this.lastId));
		request.setMethod(HttpMethod.GET);
		setRequest(request);
		this.state = 45;// 自定义状态
		this.dataStore.submitRequest(this);
	}

	@Override
	public final boolean parseSuccess() {
		this.items = parsePage(UserRecordEntry::fromJson);
		return true;
	}
}
