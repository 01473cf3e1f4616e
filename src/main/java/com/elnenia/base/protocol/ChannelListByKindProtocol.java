/*
 * Fetches one page of media items for a channel kind and merges it into a shared PagedList.
 * loadByKind builds a GET URL from the kind id, page size and start index, then submits this
 * protocol to the data store. parseSuccess turns the response's items array into MediaItem objects
 * and flags the end of the list when the array is missing or empty. handleSuccess reads the items
 * that parseSuccess stored, so parseSuccess has to run first.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.log.Logger;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.data.model.MediaItem;
import com.elnenia.data.model.PagedList;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @description Get a list of channels by kind from the webservice.
 */
public final class ChannelListByKindProtocol extends ListProtocol<MediaItem> {

	/**
	 * @param context
	 * @param clearFirst
	 * @param pagedList
	 * @param apiConfig
	 */
	public ChannelListByKindProtocol(final Context context, final boolean clearFirst, final PagedList<MediaItem> pagedList,
			final ApiConfig apiConfig) {
		super(context, clearFirst, pagedList, apiConfig);
		this.kindId = 0;
	}

	// Request methods

	private long kindId;

	public final void loadByKind(final long kindId) {
		this.kindId = kindId;

		// The placeholders take kindId, pageSize and startIndex in that order; kind 5 with page
		// size 20 at index 40 gives by_kind/5?pageSize=20&startIndex=40.
		path = "external_content/by_kind/%d?pageSize=%d&startIndex=%d";

		final String url = baseUrl + String.format(path, this.kindId, this.pageSize, this.startIndex);
		final HttpRequest httpRequest = new HttpRequest(url);
		httpRequest.setMethod(HttpMethod.GET);
		this.setRequest(httpRequest);

		this.state = 34;
		this.dataStore.submitRequest(this);
	}

	// Parse methods

	@Override
	public final boolean parseSuccess() {
		this.items = this.parseItems();
		return true;
	}

	/**
	 * Parses the received items collection from the webservice.
	 */
	private ArrayList<MediaItem> parseItems() {

		final ArrayList<MediaItem> parsedMedias = new ArrayList<MediaItem>();

		try {

			if (0 == this.resultCode) {

				if (!this.responseJson.isNull("items")) {

					final JSONArray itemsJson = this.responseJson.getJSONArray("items");
					if (null != itemsJson && 0 < itemsJson.length()) {

						final int count = itemsJson.length();
						for (int i = 0; i < count; i++) {

							final JSONObject jsonObject = itemsJson.getJSONObject(i);
							final MediaItem item = MediaItem.fromJson(jsonObject);
							// Entries for which fromJson returns null are dropped, so the page can
							// be shorter than the array.
							if (null != item) {
								parsedMedias.add(item);
							}

						}

					} else {
						// Rewriting the code to 1 makes handleSuccess treat this response like an
						// end-of-list reply.
						this.resultCode = 1;
						this.pagedList.setReachedEnd(true);
					}

				} else {
					this.resultCode = 1;
					this.pagedList.setReachedEnd(true);
				}

			} else if (1 == this.resultCode) {
				this.pagedList.setReachedEnd(true);
			}

		} catch (final Exception e) {
			// Items parsed before the exception are still returned, and resultCode keeps its
			// value.
			Logger.getLogger("GetChannelListByKindProtocol").error(e.getMessage(), e);
		}

		return parsedMedias;

	}

	// Handling implementation

	@Override
	public final void handleSuccess() {

		// An empty page never clears existing items, unless clearFirst is set and the list reached
		// the end.
		if (null == this.items || this.items.isEmpty()) {
			if (this.refresh && this.resultCode == 1) {
				this.pagedList.clear();
			}
			return;
		}

		if (this.refresh) {
			this.pagedList.clear();
		}

		this.pagedList.appendPage(this.items, null);

		// A short page marks the end: with a page size of 20, keeping 19 items means no further
		// page is expected.
		if (this.items.size() < this.pageSize) {
			this.pagedList.setReachedEnd(true);
		}

	}

}
