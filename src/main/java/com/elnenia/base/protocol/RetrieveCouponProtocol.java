/*
 * Claims one coupon with a POST that has no body, sent to space/business/coupon/{id}/retrieve.
 * parseSuccess stores the first element of items as a count and succeeds when the result code is
 * 0. handleSuccess does nothing.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;

import org.json.JSONArray;

/**
 * 领取优惠券，领到的券进入用户的收藏（卡包）
 */
public final class RetrieveCouponProtocol extends ProtocolHandlerBase {
	private int count = 0;

	public RetrieveCouponProtocol(Context context, ApiConfig callback) {
		super(context, callback);
	}

	/**
	 * 领取优惠券
	 */
	public final void retrieve(long couponId) {
		this.path = "space/business/coupon/%d/retrieve";
		HttpRequest request = new HttpRequest(this.baseUrl + String.format(this.path, couponId));
		request.setMethod(HttpMethod.POST);
		setRequest(request);
		this.state = 32;// 自定义状态
		this.dataStore.submitRequest(this);
	}

	/**
	 * 剩余张数（items[0]），小于0表示不限
	 */
	public final int getCount() {
		return this.count;
	}

	@Override
	public final boolean parseSuccess() {
		// optJSONArray and optInt do not throw: a missing items array gives a count of 0, and so
		// does a non-numeric or absent first element. The count is stored even when the code is
		// not 0.
		JSONArray items = this.responseJson.optJSONArray("items");
		this.count = items == null ? 0 : items.optInt(0);
		return this.resultCode == 0;
	}

	@Override
	public final void handleSuccess() {
	}
}
