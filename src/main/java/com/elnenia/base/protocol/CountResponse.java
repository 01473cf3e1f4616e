/*
 * Posts a buy request for a business activity by id, with no body, and reads an integer from
 * items[0] that callers get through getCount.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.log.Logger;

import org.json.JSONArray;

/**
 * 领取（购买）商家活动
 */
public final class CountResponse extends ProtocolHandlerBase {
	private int count = 0;

	public CountResponse(Context context, ApiConfig callback) {
		super(context, callback);
	}

	/**
	 * 领取活动
	 */
	public final void buy(long activityId) {
		this.path = "space/business/activity/%d/buy";
		HttpRequest request = new HttpRequest(this.baseUrl + String.format(this.path, activityId));
		request.setMethod(HttpMethod.POST);
		setRequest(request);
		this.state = 31;// 自定义状态
		this.dataStore.submitRequest(this);
	}

	/**
	 * 返回的数量（items[0]）
	 */
	public final int getCount() {
		return this.count;
	}

	@Override
	public final boolean parseSuccess() {
		try {
			if (this.resultCode == 0 && !this.responseJson.isNull("items")) {
				JSONArray items = this.responseJson.getJSONArray("items");
				if (items != null && items.length() > 0) {
					// Unlike the boolean handlers, success here depends only on items[0] being
					// readable as an int. A count of 0 still returns true, while a non-numeric
					// value throws, is logged with the raw body and yields false.
					this.count = items.getInt(0);
					return true;
				}
			}
		} catch (Exception e) {
			Logger.getLogger("CountResponse").error("接收到的数据包:<" + this.responseBody + ">", e);
		}
		return false;
	}

	@Override
	public final void handleSuccess() {
	}
}
