/*
 * Fetches the user's bound spaces with one GET and feeds them into a shared PagedList.
 * requestSpaces builds the URL and submits this handler. parseSuccess turns the reply's "items"
 * into BundlingSpace objects in the inherited items field. handleSuccess appends them, clearing
 * the list first when refresh is set, and marks the end when a page is short. An empty or missing
 * "items" also marks the end, during parsing.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.log.Logger;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.lookup.SpaceTypeLookup;
import com.elnenia.data.model.BundlingSpace;
import com.elnenia.data.model.PagedList;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取绑定空间协议处理类
 */
public final class GetBindSpacesProtocol extends ListProtocol<BundlingSpace> {

    /**
     * Starts at 0; no method in this class reads or changes it.
     */
    private long offset = 0;

    public GetBindSpacesProtocol(Context context, boolean nextPage,
            PagedList<BundlingSpace> pagedList, ApiConfig config) {
        super(context, true, pagedList, config);
    }

    /**
     * 拉取已绑定空间
     */
    public final void requestSpaces(int ifHasMouldSpace) {
        // ifHasMouldSpace is formatted with %d, e.g. 1 gives
        // "user/bundling/myspaces?ifHasMouldSpace=1".
        path = String.format("user/bundling/myspaces?ifHasMouldSpace=%d", ifHasMouldSpace);
        final String url = baseUrl + path;
        final HttpRequest request = new HttpRequest(url);
        request.setMethod(HttpMethod.GET);
        setRequest(request);
        state = 81;
        dataStore.submitRequest(this);
    }

    @Override
    public final boolean parseSuccess() {
        items = parseSpaces();
        // Parse succeeds only when at least one space was built.
        return items != null && !items.isEmpty();
    }

    private ArrayList<BundlingSpace> parseSpaces() {
        final ArrayList<BundlingSpace> spaces = new ArrayList<BundlingSpace>();
        try {
            if (resultCode == 0) {
                if (!responseJson.isNull("items")) {
                    final JSONArray array = responseJson.getJSONArray("items");
                    if (array != null && array.length() > 0) {
                        SpaceTypeLookup.getSpaceTypeId(this.parsedResult.getTypeName());
                        JSONObject json;
                        BundlingSpace bundlingSpace;
                        final int length = array.length();
                        for (int i = 0; i < length; i++) {
                            json = array.getJSONObject(i);
                            // Entries for which fromJson returns null are skipped, so the list can
                            // be shorter than the array.
                            bundlingSpace = BundlingSpace.fromJson(json);
                            if (bundlingSpace != null) {
                                spaces.add(bundlingSpace);
                            }
                        }
                        return spaces;
                    }
                    // An empty "items" array is treated like a missing one: resultCode becomes 1,
                    // the list is marked ended and an empty list is returned.
                    this.resultCode = 1;
                    this.pagedList.setReachedEnd(true);
                } else {
                    this.resultCode = 1;
                    this.pagedList.setReachedEnd(true);
                }
            } else {
                // A server resultCode of 1 also ends the list; any other non-zero code leaves
                // pagedList untouched.
                if (resultCode == 1) {
                    this.pagedList.setReachedEnd(true);
                }
            }
        } catch (Exception e) {
            Logger.getLogger("GetBindSpacesProtocolHandler").error(e.getMessage(), e);
        }
        // After an exception partway through the loop, the spaces built so far are still returned.
        return spaces;
    }

    @Override
    public final void handleSuccess() {
        if (this.items != null && !this.items.isEmpty()) {
            if (this.refresh) {
                this.pagedList.clear();
            }

            this.pagedList.appendPage(items, null);

            // A page shorter than pageSize is taken as the last one, e.g. pageSize 20 with 7 items
            // sets reachedEnd.
            if (items.size() < this.pageSize) {
                this.pagedList.setReachedEnd(true);
            }
        }
    }
}
