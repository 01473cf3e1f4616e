package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.log.Logger;
import com.elnenia.base.http.UrlEncoder;
import com.elnenia.data.model.UserRecordEntry;
import com.elnenia.data.model.PagedList;

import java.util.ArrayList;

import org.json.JSONArray;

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
		HttpRequest request = new HttpRequest(this.baseUrl + String.format(this.path, groupType, UrlEncoder.encode(name, "utf-8"), parentId, this.pageSize, this.lastId));
		request.setMethod(HttpMethod.GET);
		setRequest(request);
		this.state = 126;// 自定义状态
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
	private ArrayList<UserRecordEntry> parseItems() {
		ArrayList<UserRecordEntry> list = new ArrayList<UserRecordEntry>();
		try {
			if (this.resultCode == 0) {
				if (!this.responseJson.isNull("items")) {
					JSONArray array = this.responseJson.getJSONArray("items");
					if (array != null && array.length() > 0) {
						int len = array.length();
						for (int i = 0; i < len; i++) {
							UserRecordEntry item = UserRecordEntry.fromJson(array.getJSONObject(i));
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
			Logger.getLogger("GetNamedGroupProtocol").error("接收到的数据包:<" + this.responseBody + ">", e);
		}
		return list;
	}
}
