/*
 * Pages recommended spaces of one type as ZmObject values built by ZmObjectFactory, paged by
 * startIndex offsets. fetchPage combines the type name from SpaceTypeLookup with the kind, city,
 * coordinates and a sort code, and sends the result with custom state 22.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.lookup.SpaceTypeLookup;
import com.elnenia.data.model.AccountInfo;
import com.elnenia.data.model.ZmObject;
import com.elnenia.data.model.ZmObjectFactory;
import com.elnenia.data.model.PagedList;



/**
 * 推荐（周边）的某类空间列表
 */
public final class RecommendedSpaceListProtocol extends ListProtocol<ZmObject> {

	public RecommendedSpaceListProtocol(Context context, boolean refresh, PagedList<ZmObject> pagedList, ApiConfig callback) {
		super(context, refresh, pagedList, callback);
	}

	/**
	 * 获取某类空间（spaceType，如4偶像）的推荐
	 */
	public final void fetchPage(int spaceType, int page, String kind, long cityId, AccountInfo geo, int sort) {
		// A null geo is replaced by a new AccountInfo so the coordinate getters below can still be
		// called.
		AccountInfo g = geo == null ? new AccountInfo() : geo;
		this.path = "space/%s/recommend?kind=%s&cityId=%d&latitude=%s&longitude=%s&sort=%d&pageSize=%d&startIndex=%d";
		// kind is inserted into the query as given, without URL encoding, while position comes
		// from the startIndex the constructor derived from the list size.
		HttpRequest request = new HttpRequest(this.baseUrl + String.format(this.path, SpaceTypeLookup.getSpaceTypeName(spaceType), kind, cityId, g.getLatitude(), g.getLongitude(), sort, this.pageSize, this.startIndex));
		request.setMethod(HttpMethod.GET);
		setRequest(request);
		this.state = 22;// 自定义状态
		this.dataStore.submitRequest(this);
	}

	@Override
	public final boolean parseSuccess() {
		this.items = parsePage(ZmObjectFactory::fromJson);
		return true;
	}
}
