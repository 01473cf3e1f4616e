/*
 * Searches the user's inbox cards by keyword, one page at a time, and merges the matches into a
 * shared PagedList of Coupon. searchCards builds a GET URL from the encoded keyword and the
 * pageSize and lastId cursor, then submits this object through dataStore. parseSuccess turns the
 * "items" array into Coupon objects in items and always returns true. An empty or missing array is
 * rewritten to resultCode 1. handleSuccess appends non-empty pages and clears the list when a
 * refresh finds nothing.
 */
package com.elnenia.base.protocol;

import android.content.Context;
import android.net.Uri;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.log.Logger;
import com.elnenia.data.model.Coupon;
import com.elnenia.data.model.PagedList;

import java.util.ArrayList;

import org.json.JSONArray;

public final class SearchCardProtocol extends ListProtocol<Coupon> {
    public SearchCardProtocol(Context context, boolean reset, PagedList<Coupon> pagedList, ApiConfig apiConfig) {
        super(context, reset, pagedList, apiConfig);
    }

    public final void searchCards(String keyword) {
        // For keyword a b, pageSize 20 and lastId 0 the URL is baseUrl followed by
        // inbox/card/search?keyword=a%20b&pageSize=20&lastId=0.
        this.path = "inbox/card/search?keyword=%s&pageSize=%d&lastId=%d";
        // The keyword is percent-encoded and inserted into the query through %s. The paging values must be
        // set before this call.
        String url = new StringBuilder(String.valueOf(this.baseUrl)).append(String.format(this.path, new Object[]{Uri.encode(keyword), Integer.valueOf(this.pageSize), Long.valueOf(this.lastId)})).toString();
        HttpRequest request = new HttpRequest(url);
        request.setMethod(HttpMethod.GET);
        setRequest(request);
        this.state = 127;
        this.dataStore.submitRequest(this);
    }

    @Override // com.elnenia.base.protocol.ProtocolHandlerBase
    public final boolean parseSuccess() {
        this.request.getCookie();
        this.items = parseCards();
        // Returns true even after an error code or a parse failure; in those cases items is just
        // empty.
        return true;
    }

    private ArrayList<Coupon> parseCards() {
        ArrayList<Coupon> cardList = new ArrayList<>();
        try {
            if (this.resultCode != 0) {
                // Only code 1 sets the end flag; other nonzero codes leave it and the list as they
                // are.
                if (this.resultCode == 1) {
                    this.pagedList.setReachedEnd(true);
                }
            } else if (!this.responseJson.isNull("items")) {
                JSONArray items = this.responseJson.getJSONArray("items");
                if (items != null && items.length() > 0) {
                    int size = items.length();
                    for (int i = 0; i < size; i++) {
                        Coupon card = Coupon.fromJson(items.getJSONObject(i));
                        // Entries that fromJson maps to null are skipped, so a page can be shorter
                        // than the server's array.
                        if (card != null) {
                            cardList.add(card);
                        }
                    }
                } else {
                    // Rewriting the code to 1 makes an empty search reply look like a server
                    // end-of-list reply, so a refresh with no matches clears the old results in
                    // handleSuccess.
                    this.resultCode = 1;
                    this.pagedList.setReachedEnd(true);
                }
            } else {
                this.resultCode = 1;
                this.pagedList.setReachedEnd(true);
            }
        } catch (Exception e) {
            Logger.getLogger("SearchCardProtocol").error(e.getMessage(), e);
        }
        return cardList;
    }

    @Override // com.elnenia.base.protocol.ListProtocol
    public final void handleSuccess() {
        // An empty result leaves the list untouched, unless a refresh reached the end: then it is
        // cleared.
        if (this.items != null && !this.items.isEmpty()) {
            // Clearing only when new cards arrived means a refresh replaces the old results
            // instead of mixing them with the new page.
            if (this.refresh) {
                this.pagedList.clear();
            }
            this.pagedList.appendPage(this.items, null);
            // With pageSize 20, a page of 5 cards sets the end flag, while a full page of 20
            // leaves room for another request.
            if (this.items.size() < this.pageSize) {
                this.pagedList.setReachedEnd(true);
            }
        } else if (this.refresh && this.resultCode == 1) {
            this.pagedList.clear();
        }
    }
}
