/*
 * Pages the spaces related to a given space as ZmObject values, paged by the lastId cursor. sync
 * builds the path from the type name and the space's id, adds the city and coordinates, and
 * submits the request with custom state 25.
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
 * 某空间周边的相关空间
 */
public final class RelatedSpaceListProtocol extends ListProtocol<ZmObject> {

	public RelatedSpaceListProtocol(Context context, boolean refresh, PagedList<ZmObject> pagedList, ApiConfig callback) {
		super(context, refresh, pagedList, callback);
	}

	/**
	 * 获取相关空间
	 */
	public final void sync(int spaceTypeId, ZmObject space, long cityId, AccountInfo geo) {
		// geo may be null and falls back to a new AccountInfo. space may not, because its id is
		// read directly on the next lines.
		AccountInfo g = geo == null ? new AccountInfo() : geo;
		this.path = "space/%s/%d/related?cityId=%d&latitude=%s&longitude=%s&pageSize=%d&lastId=%d";
		// The path gets the type name from SpaceTypeLookup, then the space id; the query gets
		// cityId, latitude and longitude as strings, then pageSize and lastId.
		HttpRequest request = new HttpRequest(this.baseUrl + String.format(this.path, SpaceTypeLookup.getSpaceTypeName(spaceTypeId), space.getZmObjectId(), cityId, g.getLatitude(), g.getLongitude(), this.pageSize, this.lastId));
		request.setMethod(HttpMethod.GET);
		setRequest(request);
		this.state = 25;// 自定义状态
		this.dataStore.submitRequest(this);
	}

	@Override
	public final boolean parseSuccess() {
		this.items = parsePage(ZmObjectFactory::fromJson);
		return true;
	}
}
