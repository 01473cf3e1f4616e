/*
 * Loads plaza photo pages as PhotoItem objects from three endpoints that share one parser and one
 * PagedList: fetchFiltered for the filter page, fetchTab for a named tab and fetchNearby for the
 * near page. All three page by startIndex, so a non-refresh request continues after the items
 * already in the list. Each sends its own custom state: 56, 55 or 57. fetchFiltered and fetchTab
 * turn a space type id into the first path segment through SpaceTypeLookup; fetchNearby takes the
 * segment as given.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.http.UrlEncoder;
import com.elnenia.base.lookup.SpaceTypeLookup;
import com.elnenia.data.model.AccountInfo;
import com.elnenia.data.model.PhotoItem;
import com.elnenia.data.model.StringPair;
import com.elnenia.data.model.PagedList;



/**
 * 广场列表（活跃、周边、筛选）
 */
public final class PlazaListProtocol extends ListProtocol<PhotoItem> {

	public PlazaListProtocol(Context context, boolean refresh, PagedList<PhotoItem> pagedList, ApiConfig callback) {
		super(context, refresh, pagedList, callback);
	}

	/**
	 * 按条件筛选
	 */
	public final void fetchFiltered(int spaceTypeId, long kindId, long cityId, AccountInfo geo, StringPair filter, long contactId, String receiverId) {
		// A null geo falls back to a new AccountInfo so its coordinate getters can still be
		// called.
		AccountInfo g = geo == null ? new AccountInfo() : geo;
		this.path = "plaza/%s/filter?kindId=%d&cityId=%d&latitude=%s&longitude=%s&key=%s&value=%s&contactId=%d&tab=%s&pageSize=%d&startIndex=%d";
		// receiverId is sent, URL-encoded, as the tab parameter. spaceTypeId becomes the first
		// path segment through getSpaceTypeName, and kindId, cityId and contactId are sent as
		// numbers.
		HttpRequest request = new HttpRequest(this.baseUrl + String.format(this.path, SpaceTypeLookup.getSpaceTypeName(spaceTypeId), kindId, cityId, g.getLatitude(), g.getLongitude(), UrlEncoder.encode(filter == null ? null : filter.getFirst(), "utf-8"), UrlEncoder.encode(filter == null ? null : filter.getSecond(), "utf-8"), contactId, UrlEncoder.encode(receiverId, "utf-8"), this.pageSize, this.startIndex));
		request.setMethod(HttpMethod.GET);
		setRequest(request);
		this.state = 56;// 自定义状态
		this.dataStore.submitRequest(this);
	}

	/**
	 * 按标签（new活跃）获取
	 */
	public final void fetchTab(int spaceType, long kindId, String tab) {
		this.path = "plaza/%s/%s?kindId=%d&pageSize=%d&startIndex=%d";
		// The tab is URL-encoded into the second path segment, so callers pass raw text here.
		HttpRequest request = new HttpRequest(this.baseUrl + String.format(this.path, SpaceTypeLookup.getSpaceTypeName(spaceType), UrlEncoder.encode(tab, "utf-8"), kindId, this.pageSize, this.startIndex));
		request.setMethod(HttpMethod.GET);
		setRequest(request);
		this.state = 55;// 自定义状态
		this.dataStore.submitRequest(this);
	}

	/**
	 * 周边
	 */
	public final void fetchNearby(String typeName) {
		this.path = "plaza/%s/near?pageSize=%d&startIndex=%d";
		// typeName is inserted without encoding, so it must already be valid as a path segment.
		HttpRequest request = new HttpRequest(this.baseUrl + String.format(this.path, typeName, this.pageSize, this.startIndex));
		request.setMethod(HttpMethod.GET);
		setRequest(request);
		this.state = 57;// 自定义状态
		this.dataStore.submitRequest(this);
	}

	@Override
	public final boolean parseSuccess() {
		this.items = parsePage(PhotoItem::fromJson);
		return true;
	}
}
