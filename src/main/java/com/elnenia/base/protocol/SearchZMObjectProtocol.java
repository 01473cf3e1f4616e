/*
 * Searches spaces of one type by keyword, page by page, and merges the resulting PhotoItem objects
 * into a shared paged list. search maps the numeric space type to a name through SpaceTypeLookup
 * and puts it, the UTF-8 encoded keyword, pageSize and startIndex into a GET URL before submitting
 * this handler. parseSuccess fills items from the response, and handleSuccess updates the list.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.log.Logger;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.http.UrlUtils;
import com.elnenia.base.lookup.SpaceTypeLookup;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.PhotoItem;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 查询门店信息列表
 */
public final class SearchZMObjectProtocol extends ListProtocol<PhotoItem> {

	public SearchZMObjectProtocol(Context context, boolean refresh,
			PagedList<PhotoItem> pagedList,ApiConfig apiConfig) {
		super(context, refresh, pagedList, apiConfig);
	}

	public void search(String keywords, int spaceType) {
		path = "search/space/%s?q=%s&pageSize=%d&startIndex=%d";
		String spaceTypeName = SpaceTypeLookup.getSpaceTypeName(spaceType);
		String url = baseUrl
				+ String.format(path,
						spaceTypeName,
						UrlUtils.encode(keywords, "utf-8"), pageSize,
						startIndex);
		HttpRequest request = new HttpRequest(url);
		request.setMethod(HttpMethod.GET);
		setRequest(request);
		state = 53;
		dataStore.submitRequest(this);
	}

	@Override
	public boolean parseSuccess() {
		items = parseItems();
		return true;
	}

	private ArrayList<PhotoItem> parseItems() {
		ArrayList<PhotoItem> zmObjects = new ArrayList<PhotoItem>();

		try {
			if (resultCode == 0) {
				if (!responseJson.isNull("items")) {
					// 从Json中解析list
					JSONArray array = responseJson.getJSONArray("items");
					// An empty array sets resultCode to 1, the value handleSuccess checks to clear
					// a refreshed list that found nothing.
					if (array == null || array.length() <= 0) {
						resultCode = 1;
						pagedList.setReachedEnd(true);
					} else {
						int c = array.length();
						for (int i = 0; i < c; i++) {
							PhotoItem zimaObject = PhotoItem
									.fromJson(array.getJSONObject(i));
							if (zimaObject != null)
								zmObjects.add(zimaObject);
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
			Logger.getLogger("SearchZMObjectProtocol").error(e.getMessage(), e);
		}
		return zmObjects;
	}

	@Override
	public void handleSuccess() {
		// No results leaves the list as it is, unless a refresh reached the end.
		if (items == null || items.isEmpty()) {
			// resultCode 1 comes from the server or from parseItems when items is missing or
			// empty; an exception thrown before any entry is parsed leaves resultCode at 0, so the
			// old entries stay even on refresh.
			if (refresh && resultCode == 1) {
				pagedList.clear();
			}
			return;
		}

		if (refresh) {
			pagedList.clear();
		}
		pagedList.appendPage(items, null);
		// A short page means there is nothing more: with pageSize 20 and 7 items, the list is
		// marked as ended.
		if (items.size() < pageSize){
			pagedList.setReachedEnd(true);
		}
	}
}
