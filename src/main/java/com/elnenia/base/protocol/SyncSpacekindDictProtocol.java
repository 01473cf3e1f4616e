/*
 * Downloads the whole space kind tree in one request and stores it both in a paged list and in the
 * local CategoryCache. The constructor passes refresh as true whatever its argument, so a
 * non-empty result replaces the list's contents. loadKindTree stores its argument in kindId, then
 * issues a GET and submits this handler; parseSuccess collects SpaceKind entries and handleSuccess
 * writes them out.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.log.Logger;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.data.cache.CategoryCache;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.SpaceKind;

import java.util.ArrayList;

import org.json.JSONArray;

public final class SyncSpacekindDictProtocol extends ListProtocol<SpaceKind> {

	private long kindId;
	
	public SyncSpacekindDictProtocol(Context context, boolean refresh,
			PagedList<SpaceKind> pagedList, ApiConfig apiConfig) {
		super(context, true, pagedList, apiConfig);
	}


	public long getKindId() {
		return kindId;
	}

	public void loadKindTree(long depth) {
		this.kindId = depth;
		path = "space/kind/tree";
		String url = baseUrl + path;
		HttpRequest request = new HttpRequest(url);
		request.setMethod(HttpMethod.GET);
		setRequest(request);
		state = 50;
		dataStore.submitRequest(this);
	}
	
	@Override
	public boolean parseSuccess() {
		items = parseItems();
		return true;
	}

	private ArrayList<SpaceKind> parseItems() {
		ArrayList<SpaceKind> items = new ArrayList<SpaceKind>();
		try {
			if (resultCode == 0) {
				if (!responseJson.isNull("items")) {
					// 从Json中解析list
					JSONArray array = responseJson.getJSONArray("items");
					if (array == null || array.length() <= 0) {

					} else {
						int c = array.length();
						for (int i = 0; i < c; i++) {
							SpaceKind item = SpaceKind.fromJson(array
									.getJSONObject(i));
							if (item != null) {
								items.add(item);
							}
						}
					}
				}
				// The request has no paging parameters, so after any successful response
				// resultCode becomes 1 and the list is marked ended, whether or not items were
				// found.
				resultCode = 1;
				pagedList.setReachedEnd(true);
			} else if (resultCode == 1) {
				pagedList.setReachedEnd(true);
			}

		} catch (Exception e) {
			Logger.getLogger("SyncSpacekindDictProtocol").error(e.getMessage(), e);
		}
		return items;
	}

	@Override
	public void handleSuccess() {
		// An empty tree leaves both the list and the cached categories unchanged.
		if (this.items == null || this.items.isEmpty())
			return;

		if (this.refresh) {
			pagedList.clear();
		}
		pagedList.appendPage(this.items, null);
		// 更新本地缓存
		CategoryCache.getInstance(context).replaceCategories(this.items);
	}

}
