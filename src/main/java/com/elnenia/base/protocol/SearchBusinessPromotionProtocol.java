/*
 * Fetches one page of business activity search results for a keyword and merges them into a shared
 * paged list. search encodes the keyword as UTF-8 into a GET URL with the inherited pageSize and
 * startIndex, sets state and submits this handler to the data store. parseSuccess turns the
 * response's items array into CouponSearchResult objects, and handleSuccess appends them, clearing
 * the list first on refresh.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.log.Logger;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.http.UrlUtils;
import com.elnenia.data.model.CouponSearchResult;
import com.elnenia.data.model.PagedList;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 查询商户活动
 * 
 */
public final class SearchBusinessPromotionProtocol extends
		ListProtocol<CouponSearchResult> {

	public SearchBusinessPromotionProtocol(Context context, boolean refresh,
			PagedList<CouponSearchResult> pagedList,  ApiConfig apiConfig) {
		super(context, refresh, pagedList,  apiConfig);
	}

	public void search(String keywords) {
		path = "search/space/business/activity?q=%s&pageSize=%d&startIndex=%d";
		String url = baseUrl
				+ String.format(path, UrlUtils.encode(keywords, "utf-8"), pageSize,
						startIndex);
		HttpRequest request = new HttpRequest(url);
		request.setMethod(HttpMethod.GET);
		setRequest(request);
		state = 54;
		dataStore.submitRequest(this);
	}

	@Override
	public boolean parseSuccess() {
		items = parseItems();
		return true;
	}

	private ArrayList<CouponSearchResult> parseItems() {
		ArrayList<CouponSearchResult> items = new ArrayList<CouponSearchResult>();

		try {
			if (resultCode == 0) {
				if (!responseJson.isNull("items")) {
					// 从Json中解析list
					JSONArray array = responseJson.getJSONArray("items");
					// An empty items array is treated like a missing one: resultCode becomes 1 and
					// the list is marked as ended.
					if (array == null || array.length() <= 0) {
						resultCode = 1;
						pagedList.setReachedEnd(true);
					} else {
						int c = array.length();
						for (int i = 0; i < c; i++) {
							CouponSearchResult item = CouponSearchResult.fromJson(array
									.getJSONObject(i));
							// Entries for which fromJson returns null are dropped, so with
							// pageSize 20 a page of 20 entries where 2 fail gives 18 items, which
							// handleSuccess then takes as the last page.
							if (item != null)
								items.add(item);
						}
					}
				} else {
					// Data Missing
					resultCode = 1;
					pagedList.setReachedEnd(true);
				}
			} else if (resultCode == 1) {
				pagedList.setReachedEnd(true);
			}
		} catch (Exception e) {
			pagedList.setReachedEnd(true);
			Logger.getLogger("SearchBusinessPromotionProtocol").error(e.getMessage(), e);
		}
		return items;
	}

	@Override
	public void handleSuccess() {
		if (items == null || items.isEmpty())
			return;

		if (refresh) {
			pagedList.clear();
		}
		pagedList.appendPage(items, null);
		if (items.size() < pageSize) {
			pagedList.setReachedEnd(true);
		}
	}
}
