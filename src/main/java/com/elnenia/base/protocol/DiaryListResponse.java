package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.log.Logger;
import com.elnenia.base.http.UrlEncoder;
import com.elnenia.data.model.Diary;
import com.elnenia.data.model.PagedList;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 日记列表（某空间的日记，或日记广场）
 */
public final class DiaryListResponse extends ListProtocol<Diary> {

	public DiaryListResponse(Context context, boolean refresh, PagedList<Diary> pagedList, ApiConfig callback) {
		super(context, refresh, pagedList, callback);
	}

	/**
	 * 某空间的日记
	 */
	public final void requestDiaries(long spaceId, int spaceType) {
		this.path = "blog/space/%d/%d?pageSize=%d&lastId=%d";
		HttpRequest request = new HttpRequest(this.baseUrl + String.format(this.path, spaceType, spaceId, this.pageSize, this.lastId));
		request.setMethod(HttpMethod.GET);
		setRequest(request);
		this.state = 106;// 自定义状态
		this.dataStore.submitRequest(this);
	}

	/**
	 * 日记广场（hot最热，new最新）
	 */
	public final void requestPlaza(String filter) {
		this.path = "blog/plaza/%s?pageSize=%d&lastId=%d";
		HttpRequest request = new HttpRequest(this.baseUrl + String.format(this.path, UrlEncoder.encode(filter, "utf-8"), this.pageSize, this.lastId));
		request.setMethod(HttpMethod.GET);
		setRequest(request);
		this.state = "hot".equals(filter) ? 134 : 135;// 自定义状态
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
	private ArrayList<Diary> parseItems() {
		ArrayList<Diary> list = new ArrayList<Diary>();
		try {
			if (this.resultCode == 0) {
				if (!this.responseJson.isNull("items")) {
					JSONArray array = this.responseJson.getJSONArray("items");
					if (array != null && array.length() > 0) {
						int len = array.length();
						for (int i = 0; i < len; i++) {
							Diary item = Diary.fromJson(array.getJSONObject(i));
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
			Logger.getLogger("DiaryListResponse").error("接收到的数据包:<" + this.responseBody + ">", e);
		}
		return list;
	}
}
