/*
 * Pages through spaces linked to one space, either the related ones or those bound under it, using
 * GET requests that carry pageSize and lastId. Both entry points share parseSuccess, which fills
 * items through parsePage with ZmObjectFactory.fromJson and reports success whatever the page
 * holds.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.lookup.SpaceTypeLookup;
import com.elnenia.data.model.ZmObject;
import com.elnenia.data.model.ZmObjectFactory;
import com.elnenia.data.model.PagedList;



/**
 * 某空间相关的空间（22）或绑定在其下的空间（23）
 */
public final class ZmObjectListProtocol extends ListProtocol<ZmObject> {

	public ZmObjectListProtocol(Context context, boolean refresh, PagedList<ZmObject> pagedList, ApiConfig callback) {
		super(context, refresh, pagedList, callback);
	}

	/**
	 * 按页获取相关的空间
	 */
	public final void requestPage(int spaceType, long zmObjectId, int pageSize) {
		// Stored so that later calls reuse this page size, including request, which takes none.
		this.pageSize = pageSize;
		this.path = "space/%s/%d/related?pageSize=%d&lastId=%d";
		HttpRequest request = new HttpRequest(this.baseUrl + String.format(this.path, SpaceTypeLookup.getSpaceTypeName(spaceType), zmObjectId, pageSize, this.lastId));
		request.setMethod(HttpMethod.GET);
		setRequest(request);
		this.state = 22;// 自定义状态
		this.dataStore.submitRequest(this);
	}

	/**
	 * 获取绑定在该空间下的空间
	 */
	public final void request(int spaceType, long zmObjectId) {
		this.path = "space/%s/%d/bound?pageSize=%d&lastId=%d";
		// Formats whatever pageSize already holds, such as the value from an earlier requestPage.
		HttpRequest request = new HttpRequest(this.baseUrl + String.format(this.path, SpaceTypeLookup.getSpaceTypeName(spaceType), zmObjectId, this.pageSize, this.lastId));
		request.setMethod(HttpMethod.GET);
		setRequest(request);
		this.state = 23;// 自定义状态
		this.dataStore.submitRequest(this);
	}

	@Override
	public final boolean parseSuccess() {
		this.items = parsePage(ZmObjectFactory::fromJson);
		return true;
	}
}
