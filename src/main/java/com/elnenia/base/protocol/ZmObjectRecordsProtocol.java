/*
 * Fetches a page of space records around one space, filtered by city, latitude and longitude, and
 * parses them like the other ZmObject lists with parsePage.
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
 * 某空间周边的空间记录
 */
public final class ZmObjectRecordsProtocol extends ListProtocol<ZmObject> {

	public ZmObjectRecordsProtocol(Context context, boolean refresh, PagedList<ZmObject> pagedList, ApiConfig callback) {
		super(context, refresh, pagedList, callback);
	}

	/**
	 * 获取记录：调用方第一个参数传的都是空间类型，最后一个是城市id
	 */
	public final void request(int spaceType, int pageItems, long zobId, AccountInfo geo, long cityId) {
		// A null location is replaced by a new AccountInfo, so the URL still gets latitude and
		// longitude values.
		AccountInfo g = geo == null ? new AccountInfo() : geo;
		this.pageSize = pageItems;
		this.path = "space/%s/%d/records?cityId=%d&latitude=%s&longitude=%s&pageSize=%d&lastId=%d";
		// Coordinates use %s and appear in their string form; lastId is inherited and drives
		// paging.
		HttpRequest request = new HttpRequest(this.baseUrl + String.format(this.path, SpaceTypeLookup.getSpaceTypeName(spaceType), zobId, cityId, g.getLatitude(), g.getLongitude(), pageItems, this.lastId));
		request.setMethod(HttpMethod.GET);
		setRequest(request);
		this.state = 24;// 自定义状态
		this.dataStore.submitRequest(this);
	}

	@Override
	public final boolean parseSuccess() {
		this.items = parsePage(ZmObjectFactory::fromJson);
		return true;
	}
}
