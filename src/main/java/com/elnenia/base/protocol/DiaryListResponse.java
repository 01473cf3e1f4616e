/*
 * Builds and submits a GET request for one page of diaries, either of a space or of the diary
 * plaza, into the PagedList it is given. When the reply succeeds, the page is parsed into Diary
 * items.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.http.UrlEncoder;
import com.elnenia.base.lookup.SpaceTypeLookup;
import com.elnenia.data.model.Diary;
import com.elnenia.data.model.PagedList;



/**
 * 日记列表（某空间的日记，或日记广场）
 */
public final class DiaryListResponse extends ListProtocol<Diary> {

	public DiaryListResponse(Context context, boolean refresh, PagedList<Diary> pagedList, ApiConfig callback) {
		super(context, refresh, pagedList, callback);
	}

	/**
	 * 某空间的日记
	 */
	public final void requestDiaries(long spaceId, int spaceType) {
		this.path = "blog/space/%s/%d?pageSize=%d&lastId=%d";
		// The space type goes in as its name from SpaceTypeLookup, followed by the space id, then
		// pageSize and lastId in the query.
		HttpRequest request = new HttpRequest(this.baseUrl + String.format(this.path,
				SpaceTypeLookup.getSpaceTypeName(spaceType), spaceId, this.pageSize, this.lastId));
		request.setMethod(HttpMethod.GET);
		setRequest(request);
		this.state = 106;// 自定义状态
		// The request and the state are both set before the handler is handed to dataStore.
		this.dataStore.submitRequest(this);
	}

	/**
	 * 日记广场（hot最热，new最新）
	 */
	public final void requestPlaza(String filter) {
		this.path = "blog/plaza/%s?pageSize=%d&lastId=%d";
		HttpRequest request = new HttpRequest(this.baseUrl + String.format(this.path, UrlEncoder.encode(filter, "utf-8"), this.pageSize, this.lastId));
		request.setMethod(HttpMethod.GET);
		setRequest(request);
		// Only the filter "hot" gets 134; "new" and any other filter get 135.
		this.state = "hot".equals(filter) ? 134 : 135;// 自定义状态
		this.dataStore.submitRequest(this);
	}

	@Override
	public final boolean parseSuccess() {
		// parsePage builds each entry with Diary::fromJson, and the result replaces items; success
		// is reported unconditionally.
		this.items = parsePage(Diary::fromJson);
		return true;
	}
}
