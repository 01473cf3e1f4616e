/*
 * Pages business activities near a space as CouponSearchResult items, using startIndex offsets
 * rather than an id cursor. send fills the query with the space id and type, coordinates from an
 * AccountInfo, and an optional key/value filter.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.http.UrlEncoder;
import com.elnenia.data.model.AccountInfo;
import com.elnenia.data.model.CouponSearchResult;
import com.elnenia.data.model.StringPair;
import com.elnenia.data.model.PagedList;



/**
 * 某空间周边的商家活动
 */
public final class NearbyBusinessActivityProtocol extends ListProtocol<CouponSearchResult> {

	public NearbyBusinessActivityProtocol(Context context, boolean refresh, PagedList<CouponSearchResult> pagedList, ApiConfig callback) {
		super(context, refresh, pagedList, callback);
	}

	/**
	 * 获取周边活动
	 */
	public final void send(long spaceId, long spaceType, AccountInfo geo, StringPair filter) {
		// A null geo is replaced by a new AccountInfo so the format call still has an object to
		// read coordinates from; the values sent are whatever that new object returns.
		AccountInfo g = geo == null ? new AccountInfo() : geo;
		this.path = "search/space/business/activity/near?spaceId=%d&spaceType=%d&latitude=%s&longitude=%s&key=%s&value=%s&pageSize=%d&startIndex=%d";
		// Latitude and longitude fill %s placeholders, so they are sent in their string form. The
		// filter's first and second values are URL-encoded as key and value, and a null filter
		// passes null to both encode calls.
		HttpRequest request = new HttpRequest(this.baseUrl + String.format(this.path, spaceId, spaceType, g.getLatitude(), g.getLongitude(), UrlEncoder.encode(filter == null ? null : filter.getFirst(), "utf-8"), UrlEncoder.encode(filter == null ? null : filter.getSecond(), "utf-8"), this.pageSize, this.startIndex));
		request.setMethod(HttpMethod.GET);
		setRequest(request);
		this.state = 58;// 自定义状态
		this.dataStore.submitRequest(this);
	}

	@Override
	public final boolean parseSuccess() {
		this.items = parsePage(CouponSearchResult::fromJson);
		return true;
	}
}
