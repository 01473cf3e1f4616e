/*
 * Deletes one notice, identified by category and id, with a DELETE, then removes it from the
 * cached notice list for that category. request stores both values because handleSuccess needs
 * them to reach the right cache entry.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.log.Logger;
import com.elnenia.base.http.UrlEncoder;
import com.elnenia.data.cache.ListDataService;

import org.json.JSONArray;

/**
 * 删除一条通知
 */
public final class DeleteNoticeProtocol extends ProtocolHandlerBase {
	private boolean done = false;
	private String category;
	private long id;

	public DeleteNoticeProtocol(Context context, ApiConfig callback) {
		super(context, callback);
	}

	/**
	 * 删除通知
	 */
	public final void request(String category, long id) {
		this.category = category;
		this.id = id;
		this.path = "notice/%s/%d";
		// Only the URL gets the encoded category. The raw category is what handleSuccess uses as
		// the cache key, so the two forms must not be swapped. Example: id 12 gives a path ending
		// in "/12".
		HttpRequest request = new HttpRequest(this.baseUrl + String.format(this.path, UrlEncoder.encode(category, "utf-8"), id));
		request.setMethod(HttpMethod.DELETE);
		setRequest(request);
		this.state = 122;// 自定义状态
		this.dataStore.submitRequest(this);
	}

	@Override
	public final boolean parseSuccess() {
		try {
			if (this.resultCode == 0 && !this.responseJson.isNull("items")) {
				JSONArray items = this.responseJson.getJSONArray("items");
				if (items != null && items.length() > 0) {
					// A false or unreadable items[0] makes parseSuccess return false.
					this.done = items.getBoolean(0);
				}
			}
		} catch (Exception e) {
			Logger.getLogger("DeleteNoticeProtocol").error("接收到的数据包:<" + this.responseBody + ">", e);
		}
		return this.done;
	}

	@Override
	public final void handleSuccess() {
		// 从缓存的这类通知中去掉删除的一条（页面显示的就是这个列表）
		ListDataService.getInstance(this.context).getNoticeCache(this.category).removeLocal(this.id);
	}
}
