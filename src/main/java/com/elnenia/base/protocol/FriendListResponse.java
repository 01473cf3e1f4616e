package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.log.Logger;
import com.elnenia.data.model.UserInfo;
import com.elnenia.data.model.PagedList;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 好友列表
 */
public final class FriendListResponse extends ListProtocol<UserInfo> {

	public FriendListResponse(Context context, boolean refresh, PagedList<UserInfo> pagedList, ApiConfig callback) {
		super(context, refresh, pagedList, callback);
	}

	/**
	 * 获取好友
	 */
	public final void request(long userId) {
		this.path = "user/%d/friend?pageSize=%d&lastId=%d";
		HttpRequest request = new HttpRequest(this.baseUrl + String.format(this.path, userId, this.pageSize, this.lastId));
		request.setMethod(HttpMethod.GET);
		setRequest(request);
		this.state = 107;// 自定义状态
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
	private ArrayList<UserInfo> parseItems() {
		ArrayList<UserInfo> list = new ArrayList<UserInfo>();
		try {
			if (this.resultCode == 0) {
				if (!this.responseJson.isNull("items")) {
					JSONArray array = this.responseJson.getJSONArray("items");
					if (array != null && array.length() > 0) {
						int len = array.length();
						for (int i = 0; i < len; i++) {
							UserInfo item = UserInfo.fromJson(array.getJSONObject(i));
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
			Logger.getLogger("FriendListResponse").error("接收到的数据包:<" + this.responseBody + ">", e);
		}
		return list;
	}
}
