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
 * 推荐（周边）的某类空间列表
 */
public final class DiaryPageRequest extends ListProtocol<ZmObject> {

	public DiaryPageRequest(Context context, boolean refresh, PagedList<ZmObject> pagedList, ApiConfig callback) {
		super(context, refresh, pagedList, callback);
	}

	/**
	 * 获取推荐
	 */
	public final void fetchPage(int groupType, int spaceTypeId, String typeName, long cityId, AccountInfo geo, int sort) {
		AccountInfo g = geo == null ? new AccountInfo() : geo;
		this.path = "space/%s/recommend?group=%d&cityId=%d&latitude=%s&longitude=%s&sort=%d&pageSize=%d&startIndex=%d";
		HttpRequest request = new HttpRequest(this.baseUrl + String.format(this.path, typeName, groupType, cityId, g.getLatitude(), g.getLongitude(), sort, this.pageSize, this.startIndex));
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
