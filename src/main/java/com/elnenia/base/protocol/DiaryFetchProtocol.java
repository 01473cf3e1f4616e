/*
 * Loads one diary's full content with a GET, parses items[0] into a Diary and keeps it; callers
 * read it through getDiary after a successful request. Only the diary's id is taken from the
 * argument, and ownerId goes in the query string.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.log.Logger;
import com.elnenia.data.model.Diary;

import org.json.JSONArray;

/**
 * 获取一篇日记的内容
 */
public final class DiaryFetchProtocol extends ProtocolHandlerBase {
	private Diary diary = null;

	public DiaryFetchProtocol(Context context, ApiConfig callback) {
		super(context, callback);
	}

	/**
	 * 获取日记内容
	 * 
	 * @param diary 日记
	 * @param ownerId 所属空间或用户的id
	 */
	public final void request(Diary diary, long ownerId) {
		this.path = "blog/%d?ownerId=%d";
		// Example: diary id 5 and ownerId 9 give "blog/5?ownerId=9". The diary argument must not
		// be null because getId is called on it.
		HttpRequest request = new HttpRequest(this.baseUrl
				+ String.format(this.path, diary.getId(), ownerId));
		request.setMethod(HttpMethod.GET);
		setRequest(request);
		this.state = 98;// 自定义状态
		this.dataStore.submitRequest(this);
	}

	public final Diary getDiary() {
		return this.diary;
	}

	@Override
	public final boolean parseSuccess() {
		try {
			if (this.resultCode == 0 && !this.responseJson.isNull("items")) {
				JSONArray items = this.responseJson.getJSONArray("items");
				if (items != null && items.length() > 0) {
					// getDiary stays null unless fromJson returns an object. A null result, or a
					// missing or empty items array, makes parseSuccess return false.
					this.diary = Diary.fromJson(items.getJSONObject(0));
					return this.diary != null;
				}
			}
		} catch (Exception e) {
			Logger.getLogger("DiaryFetchProtocol").error("接收到的数据包:<" + this.responseBody + ">", e);
		}
		return false;
	}

	@Override
	public final void handleSuccess() {
		// 内容由界面通过getDiary读取
	}
}
