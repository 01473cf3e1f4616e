package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.log.Logger;
import com.elnenia.base.lookup.SpaceTypeLookup;
import com.elnenia.data.model.AccountInfo;
import com.elnenia.data.model.ZmObject;
import com.elnenia.data.model.ZmObjectFactory;
import com.elnenia.data.model.PagedList;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 某空间周边的相关空间
 */
public final class DiarySyncRequest extends ListProtocol<ZmObject> {

	public DiarySyncRequest(Context context, boolean refresh, PagedList<ZmObject> pagedList, ApiConfig callback) {
		super(context, refresh, pagedList, callback);
	}

	/**
	 * 获取相关空间
	 */
	public final void sync(int spaceTypeId, ZmObject space, long cityId, AccountInfo geo) {
		AccountInfo g = geo == null ? new AccountInfo() : geo;
		this.path = "space/%s/%d/related?cityId=%d&latitude=%s&longitude=%s&pageSize=%d&lastId=%d";
		HttpRequest request = new HttpRequest(this.baseUrl + String.format(this.path, SpaceTypeLookup.getSpaceTypeName(spaceTypeId), space.getZmObjectId(), cityId, g.getLatitude(), g.getLongitude(), this.pageSize, this.lastId));
		request.setMethod(HttpMethod.GET);
		setRequest(request);
		this.state = 25;// 自定义状态
		this.dataStore.submitRequest(this);
	}

	@Override
	public final boolean parseSuccess() {
		this.items = parseItems();
		return true;
	}

	/**
	 * code 0且items非空时返回解析出的一页；没有数据时code改为1，列表到底
	 */
	private ArrayList<ZmObject> parseItems() {
		ArrayList<ZmObject> list = new ArrayList<ZmObject>();
		try {
			if (this.resultCode == 0) {
				if (!this.responseJson.isNull("items")) {
					JSONArray array = this.responseJson.getJSONArray("items");
					if (array != null && array.length() > 0) {
						int len = array.length();
						for (int i = 0; i < len; i++) {
							ZmObject item = ZmObjectFactory.fromJson(array.getJSONObject(i));
							if (item != null) {
								list.add(item);
							}
						}
						return list;
					}
				}
				this.resultCode = 1;
				this.pagedList.setReachedEnd(true);
			} else if (this.resultCode == 1) {
				this.pagedList.setReachedEnd(true);
			}
		} catch (Exception e) {
			Logger.getLogger("DiarySyncRequest").error("接收到的数据包:<" + this.responseBody + ">", e);
		}
		return list;
	}
}
