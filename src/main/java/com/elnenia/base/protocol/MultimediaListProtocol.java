/*
 * Fetches one page of media content for an idol and merges it into a shared PagedList. loadByIdol
 * formats the idol id, page size and start index into a GET URL and submits this protocol to the
 * data store. parseSuccess fills the items field from the response's items array. handleSuccess
 * then appends that page, so parseSuccess must run before it.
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
 * @description Retrieves the list of multimedia by idol from the webservice
 */
public final class MultimediaListProtocol extends ListProtocol<MediaItem> {

	/**
	 * @param context
	 * @param clearFirst
	 * @param pagedList
	 * @param apiConfig
	 */
	public MultimediaListProtocol(final Context context, final boolean clearFirst, final PagedList<MediaItem> pagedList,
			final ApiConfig apiConfig) {
		super(context, clearFirst, pagedList, apiConfig);
		// The id stays 0 until loadByIdol stores the requested one.
		this.idolId = 0;
	}

	// Request methods

	private long idolId;

	/**
	 * @param idolId
	 */
	public final void loadByIdol(final long idolId) {

		this.idolId = idolId;
		// Idol 7 with page size 10 at index 0 formats to
		// space/idol/7/content?pageSize=10&startIndex=0.
		path = "space/idol/%d/content?pageSize=%d&startIndex=%d";

		final String url = baseUrl + String.format(path, this.idolId, this.pageSize, this.startIndex);
		final HttpRequest httpRequest = new HttpRequest(url);
		httpRequest.setMethod(HttpMethod.GET);
		this.setRequest(httpRequest);

		this.state = 35;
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

			// Only code 0 is parsed; code 1 just marks the end, and any other code returns an
			// empty list.
			if (0 == this.resultCode) {

				// isNull is true both for a missing key and for an explicit JSON null.
				if (!this.responseJson.isNull("items")) {

					final JSONArray itemsJson = this.responseJson.getJSONArray("items");
					if (null != itemsJson && 0 < itemsJson.length()) {

						final int count = itemsJson.length();
						for (int i = 0; i < count; i++) {

							final JSONObject jsonObject = itemsJson.getJSONObject(i);
							final MediaItem item = MediaItem.fromJson(jsonObject);
							if (null != item) {
								parsedMedias.add(item);
							}

						}

					} else {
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
			Logger.getLogger("GetMultimediaListProtocol").error(e.getMessage(), e);
		}

		return parsedMedias;

	}

	// Handling implementation

	@Override
	public final void handleSuccess() {

		// An empty page leaves existing items in place, unless clearFirst is set and the list
		// reached the end.
		if (null == this.items || this.items.isEmpty()) {
			if (this.refresh && this.resultCode == 1) {
				this.pagedList.clear();
			}
			return;
		}

		// Clearing before appending makes a refresh replace the list instead of extending it.
		if (this.refresh) {
			this.pagedList.clear();
		}

		this.pagedList.appendPage(this.items, null);

		// With a page size of 10, four parsed items mark the end, so no later page is expected.
		if (this.items.size() < this.pageSize) {
			this.pagedList.setReachedEnd(true);
		}

	}

}
