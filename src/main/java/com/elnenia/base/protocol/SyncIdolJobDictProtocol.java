/*
 * Fetches the whole idol job list in one GET and appends it to the shared paged list. parseItems
 * builds the list, parseSuccess stores it, and handleSuccess clears the paged list first when
 * refresh is set.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.log.Logger;
import com.elnenia.data.model.IdolJob;
import com.elnenia.data.model.PagedList;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 同步明星职业字典：一次取回全部职业，列表总是在一次解析后到底
 */
public final class SyncIdolJobDictProtocol extends ListProtocol<IdolJob> {

	private long timestamp;

	public SyncIdolJobDictProtocol(Context context, boolean refresh,
			PagedList<IdolJob> pagedList, ApiConfig apiConfig) {
		super(context, refresh, pagedList, apiConfig);
	}

	/**
	 * 字典的时间戳，同步成功后由IdolJobDictListener保存
	 */
	public long getTimestamp() {
		return timestamp;
	}

	public void syncJobs(long timestamp) {
		// timestamp is kept for getTimestamp; it is not sent in the request.
		this.timestamp = timestamp;
		path = "idol/job";
		HttpRequest request = new HttpRequest(baseUrl + path);
		request.setMethod(HttpMethod.GET);
		setRequest(request);
		state = 52;
		dataStore.submitRequest(this);
	}

	@Override
	public boolean parseSuccess() {
		// Returns true even for an error result code; the list is then empty and handleSuccess
		// adds nothing.
		items = parseItems();
		return true;
	}

	private ArrayList<IdolJob> parseItems() {
		ArrayList<IdolJob> items = new ArrayList<IdolJob>();
		try {
			if (resultCode == 0) {
				if (!responseJson.isNull("items")) {
					JSONArray array = responseJson.getJSONArray("items");
					if (array != null) {
						int c = array.length();
						for (int i = 0; i < c; i++) {
							// Entries for which IdolJob.fromJson gives null are dropped.
							IdolJob item = IdolJob.fromJson(array.getJSONObject(i));
							if (item != null) {
								items.add(item);
							}
						}
					}
				}
				// The end flag is set for code 0 whether or not items existed, and for code 1;
				// other codes leave it as it was. An exception in the loop skips this line and
				// returns the jobs read so far.
				pagedList.setReachedEnd(true);
			} else if (resultCode == 1) {
				pagedList.setReachedEnd(true);
			}
		} catch (Exception e) {
			Logger.getLogger("SyncIdolJobDictProtocol").error(e.getMessage(), e);
		}
		return items;
	}

	@Override
	public void handleSuccess() {
		// An empty result returns before the refresh clear, so old entries stay when the server
		// sends none.
		if (this.items == null || this.items.isEmpty())
			return;
		if (this.refresh) {
			pagedList.clear();
		}
		pagedList.appendPage(this.items, null);
	}
}
