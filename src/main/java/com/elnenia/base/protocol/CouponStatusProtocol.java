/*
 * Asks with a GET whether a business's coupon setting is enabled and exposes the boolean from
 * items[0] through isEnabled; handleSuccess changes nothing.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.log.Logger;

import org.json.JSONArray;

/**
 * 商家优惠券设置的状态
 */
public final class CouponStatusProtocol extends ProtocolHandlerBase {
	private boolean done = false;

	public CouponStatusProtocol(Context context, ApiConfig callback) {
		super(context, callback);
	}

	/**
	 * 获取状态
	 */
	public final void request(long businessId) {
		this.path = "space/business/%d/coupon/status";
		HttpRequest request = new HttpRequest(this.baseUrl + String.format(this.path, businessId));
		request.setMethod(HttpMethod.GET);
		setRequest(request);
		this.state = 30;// 自定义状态
		this.dataStore.submitRequest(this);
	}

	/**
	 * 优惠券设置是否有效（items[0]）
	 */
	public final boolean isEnabled() {
		return this.done;
	}

	@Override
	public final boolean parseSuccess() {
		try {
			if (this.resultCode == 0 && !this.responseJson.isNull("items")) {
				JSONArray items = this.responseJson.getJSONArray("items");
				if (items != null && items.length() > 0) {
					this.done = items.getBoolean(0);
				}
			}
		} catch (Exception e) {
			Logger.getLogger("CouponStatusProtocol").error("接收到的数据包:<" + this.responseBody + ">", e);
		}
		// The flag doubles as the success result. A server false makes parseSuccess return false,
		// just as a malformed response does, and isEnabled then reads false on a fresh handler.
		return this.done;
	}

	@Override
	public final void handleSuccess() {
	}
}
