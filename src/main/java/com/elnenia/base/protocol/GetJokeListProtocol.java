/*
 * Fetches one page of jokes, paging by the lastId cursor with pageSize items per page. fetchPage
 * submits the GET, parseSuccess turns the items array into Joke objects held in items, and
 * handleSuccess merges them into the shared PagedList. The end of the list is signalled in two
 * ways. An empty or absent items array rewrites resultCode to 1 and marks the list ended. A page
 * shorter than pageSize also marks it ended.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.log.Logger;
import com.elnenia.data.model.Joke;
import com.elnenia.data.model.PagedList;

import java.util.ArrayList;

import org.json.JSONArray;

public final class GetJokeListProtocol extends ListProtocol<Joke> {
    public GetJokeListProtocol(Context context, boolean refresh, PagedList<Joke> pagedList, ApiConfig config) {
        super(context, refresh, pagedList, config);
    }

    public final void fetchPage() {
        this.path = "joke?pageSize=%d&lastId=%d";
        // For example, pageSize 20 and lastId 0 give "joke?pageSize=20&lastId=0".
        HttpRequest httpRequest = new HttpRequest(String.valueOf(this.baseUrl) + String.format(this.path, Integer.valueOf(this.pageSize), Long.valueOf(this.lastId)));
        httpRequest.setMethod(HttpMethod.GET);
        setRequest(httpRequest);
        this.state = 18;
        this.dataStore.submitRequest(this);
    }

    @Override
    public final boolean parseSuccess() {
        // Always reports success; an empty list stands for no data or for a parse failure.
        this.items = parseJokes();
        return true;
    }

    private ArrayList<Joke> parseJokes() {
        ArrayList<Joke> list = new ArrayList<>();
        try {
            if (this.resultCode == 0) {
                if (!this.responseJson.isNull("items")) {
                    JSONArray items = this.responseJson.getJSONArray("items");
                    // An empty array and a missing items key both mean no more data, and setting
                    // resultCode to 1 lets handleSuccess recognise this case.
                    if (items == null || items.length() <= 0) {
                        this.resultCode = 1;
                        this.pagedList.setReachedEnd(true);
                        return list;
                    }
                    int len = items.length();
                    for (int i = 0; i < len; i++) {
                        // Entries for which Joke.fromJson returns null are dropped, so the page
                        // can be shorter than the array.
                        Joke joke = Joke.fromJson(items.getJSONObject(i));
                        if (joke != null) {
                            list.add(joke);
                        }
                    }
                    return list;
                }
                this.resultCode = 1;
                this.pagedList.setReachedEnd(true);
                return list;
            }
            // A server result code of 1 also ends the list, with no items.
            if (this.resultCode == 1) {
                this.pagedList.setReachedEnd(true);
            }
        } catch (Exception e) {
            // A JSON error part way through still returns the jokes parsed before it.
            Logger.getLogger("GetJokeListProtocol").error(e.getMessage(), e);
        }
        return list;
    }

    @Override
    public final void handleSuccess() {
        // An empty page leaves the existing list untouched, unless a refresh reached the end.
        if (this.items != null && !this.items.isEmpty()) {
            if (this.refresh) {
                // The old items are cleared only once a non-empty page is in hand, so that page
                // replaces them.
                this.pagedList.clear();
            }
            this.pagedList.appendPage(this.items, null);
            // For example, pageSize 20 with 12 jokes returned marks the list as ended.
            if (this.items.size() < this.pageSize) {
                this.pagedList.setReachedEnd(true);
            }
        } else if (this.refresh && this.resultCode == 1) {
            this.pagedList.clear();
        }
    }
}
