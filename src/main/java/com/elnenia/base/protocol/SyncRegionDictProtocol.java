/*
 * Downloads the whole city tree in one request and installs it in the local region service.
 * setCityId stores the id and submits a GET to city/tree; the id does not appear in the URL.
 * Parsing treats every reply as the last page, setting resultCode to 1 and marking the PagedList
 * ended whether or not cities came back. On a non-empty result, handleSuccess replaces the list
 * contents and passes the same cities to RegionService.initRegions.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.log.Logger;
import com.elnenia.data.cache.RegionService;
import com.elnenia.data.model.City;
import com.elnenia.data.model.PagedList;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public final class SyncRegionDictProtocol extends ListProtocol<City> {
    private long cityId;

    // The refresh flag is ignored: the region tree is always loaded as a full refresh.
    public SyncRegionDictProtocol(Context context, boolean z, PagedList<City> pagedList, ApiConfig config) {
        super(context, true, pagedList, config);
    }

    public final long getCityId() {
        return this.cityId;
    }

    public final void setCityId(long cityId) {
        this.cityId = cityId;
        this.path = "city/tree";
        HttpRequest httpRequest = new HttpRequest(String.valueOf(this.baseUrl) + this.path);
        httpRequest.setMethod(HttpMethod.GET);
        setRequest(httpRequest);
        // The state code is set before the handler is handed to the data store.
        this.state = 51;
        this.dataStore.submitRequest(this);
    }

    @Override
    public final boolean parseSuccess() {
        this.items = parseRegions();
        return true;
    }

    private ArrayList<City> parseRegions() {
        ArrayList<City> regions = new ArrayList<>();
        try {
            if (this.resultCode == 0) {
                if (!this.responseJson.isNull("items")) {
                    JSONArray jRegions = this.responseJson.getJSONArray("items");
                    if (jRegions == null || jRegions.length() <= 0) {
                        this.resultCode = 1;
                        this.pagedList.setReachedEnd(true);
                    } else {
                        int count = jRegions.length();
                        for (int i = 0; i < count; i++) {
                            // Cities that City.fromJson returns as null are left out.
                            City region = City.fromJson(jRegions.getJSONObject(i));
                            if (region != null) {
                                regions.add(region);
                            }
                        }
                        // Even a full reply ends the list, because the tree arrives in one
                        // response and there is no next page to request.
                        this.resultCode = 1;
                        this.pagedList.setReachedEnd(true);
                    }
                } else {
                    this.resultCode = 1;
                    this.pagedList.setReachedEnd(true);
                }
            } else if (this.resultCode == 1) {
                this.pagedList.setReachedEnd(true);
            }
        } catch (JSONException e) {
            Logger.getLogger("SyncRegionDictProtocol").error(e.getMessage(), e);
        }
        return regions;
    }

    @Override
    public final void handleSuccess() {
        // An empty result leaves the current regions in place, both in the list and in
        // RegionService.
        if (this.items != null && !this.items.isEmpty()) {
            if (this.refresh) {
                // refresh is always true for this handler, so each non-empty load replaces the
                // whole list.
                this.pagedList.clear();
            }
            this.pagedList.appendPage(this.items, null);
            // RegionService receives the same list just appended, not a copy built here.
            RegionService.getInstance(this.context).initRegions(this.items);
        }
    }
}
