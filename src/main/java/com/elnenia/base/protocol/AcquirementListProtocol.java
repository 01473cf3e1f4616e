package com.elnenia.base.protocol;

import com.elnenia.base.log.Logger;
import com.elnenia.data.model.MediaItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @description Get the acqierement list from the webservice
 */
public final class AcquirementListProtocol extends ListProtocol<MediaItem> {

	/**
	 * Default constructor assigning no data providers.
	 */
	protected AcquirementListProtocol() {
		// Passes no context, paged list or config, and clearFirst is false.
		super(null, false, null, null);
	}

	// Parse methods

	@Override
	public final boolean parseSuccess() {
		// Always returns true; the outcome is carried by resultCode and parsedItems.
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
							// Items that fromJson rejects are dropped, so a full server page can
							// arrive short here.
							if (null != item) {
								parsedMedias.add(item);
							}
						}

					} else {
						// An empty or absent items array is treated like result code 1, meaning
						// end of list.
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
			// On any exception, the items parsed so far are still returned.
			Logger.getLogger("GetAcqierementListProtocol").error(e.getMessage(), e);
		}

		return parsedMedias;
	}

	@Override
	public final void handleSuccess() {
		// An empty page leaves the list untouched, unless clearFirst is set and the list reached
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

		// A short page ends paging; for example, with pageSize 20, 7 items marks the end.
		if (this.items.size() < this.pageSize) {
			this.pagedList.setReachedEnd(true);
		}
	}
}
