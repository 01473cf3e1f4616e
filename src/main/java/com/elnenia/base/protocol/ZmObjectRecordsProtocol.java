package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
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
	 * 获取记录
	 */
	public final void request(int startPosition, int pageItems, long zobId, AccountInfo geo, long zmObjectId) {
		AccountInfo g = geo == null ? new AccountInfo() : geo;
		this.pageSize = pageItems;
		this.startIndex = startPosition;
		this.path = "space/%d/%d/records?latitude=%s&longitude=%s&pageSize=%d&startIndex=%d";
		HttpRequest request = new HttpRequest(this.baseUrl + String.format(this.path, zobId, zmObjectId, g.getLatitude(), g.getLongitude(), pageItems, startPosition));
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
