/*
 * Searches a user's records of one group type by keyword and pages the matches as UserRecordEntry
 * objects. The name is URL-encoded as UTF-8 before it goes into the query. Paging uses the lastId
 * cursor taken from the PagedList.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.http.UrlEncoder;
import com.elnenia.data.model.UserRecordEntry;
import com.elnenia.data.model.PagedList;



/**
 * 按名称搜索用户的记录
 */
public final class GetNamedGroupProtocol extends ListProtocol<UserRecordEntry> {

	public GetNamedGroupProtocol(Context context, boolean refresh, PagedList<UserRecordEntry> pagedList, ApiConfig callback) {
		super(context, refresh, pagedList, callback);
	}

	/**
	 * 搜索记录
	 */
	public final void loadNamedGroup(int groupType, String name, long parentId) {
		this.path = "user/record/%d/search?keyword=%s&parentId=%d&pageSize=%d&lastId=%d";
		// Encoding stops spaces, ampersands or non-ASCII text in the name from breaking the query
		// string; the encoded keyword fills the single %s placeholder.
		HttpRequest request = new HttpRequest(this.baseUrl + String.format(this.path, groupType, UrlEncoder.encode(name, "utf-8"), parentId, this.pageSize, this.lastId));
		request.setMethod(HttpMethod.GET);
		setRequest(request);
		this.state = 126;// 自定义状态
		this.dataStore.submitRequest(this);
	}

	@Override
	public final boolean parseSuccess() {
		this.items = parsePage(UserRecordEntry::fromJson);
		return true;
	}
}
