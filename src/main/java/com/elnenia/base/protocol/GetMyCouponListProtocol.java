/*
 * Loads one page of the user's inbox cards and merges it into the shared PagedList of Coupon.
 * loadMyCoupons builds a GET URL from the pageSize and lastId cursor and submits this object
 * through dataStore. parseSuccess parses the "items" array into items and always returns true. An
 * empty or missing array is rewritten to resultCode 1, which lets handleSuccess clear the list on
 * a refresh that found nothing.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.log.Logger;
import com.elnenia.data.model.Coupon;
import com.elnenia.data.model.PagedList;

import java.util.ArrayList;

import org.json.JSONArray;

public final class GetMyCouponListProtocol extends ListProtocol<Coupon> {
    public GetMyCouponListProtocol(Context context, boolean reset, PagedList<Coupon> pagedList, ApiConfig apiConfig) {
        super(context, reset, pagedList, apiConfig);
    }

    public final void loadMyCoupons() {
        this.path = "inbox/card?pageSize=%d&lastId=%d";
        // For pageSize 10 and lastId 0 the URL is baseUrl followed by
        // inbox/card?pageSize=10&lastId=0.
        String url = new StringBuilder(String.valueOf(this.baseUrl)).append(String.format(this.path, new Object[]{Integer.valueOf(this.pageSize), Long.valueOf(this.lastId)})).toString();
        HttpRequest request = new HttpRequest(url);
        request.setMethod(HttpMethod.GET);
        setRequest(request);
        this.state = 6;
        this.dataStore.submitRequest(this);
    }

    @Override // com.elnenia.base.protocol.ProtocolHandlerBase
    public final boolean parseSuccess() {
        this.request.getCookie();
        this.items = parseCoupons();
        // Returns true even after an error code or a parse failure; in those cases items is just
        // empty.
        return true;
    }

    private ArrayList<Coupon> parseCoupons() {
        ArrayList<Coupon> itemList = new ArrayList<>();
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
                        Coupon coupon = Coupon.fromJson(items.getJSONObject(i));
                        // Entries that fromJson maps to null are skipped, so a page can be shorter
                        // than the server's array.
                        if (coupon != null) {
                            itemList.add(coupon);
                        }
                    }
                } else {
                    // Rewriting the code to 1 makes an empty reply look the same as a server
                    // end-of-list reply, and that is the code handleSuccess checks.
                    this.resultCode = 1;
                    this.pagedList.setReachedEnd(true);
                }
            } else {
                this.resultCode = 1;
                this.pagedList.setReachedEnd(true);
            }
        } catch (Exception e) {
            Logger.getLogger("GetMyCouponListProtocol").error(e.getMessage(), e);
        }
        return itemList;
    }

    @Override // com.elnenia.base.protocol.ListProtocol
    public final void handleSuccess() {
        // An empty result leaves the list untouched, unless a refresh reached the end: then it is
        // cleared.
        if (this.items != null && !this.items.isEmpty()) {
            // Clearing only when new coupons arrived means a refresh replaces the old entries
            // instead of mixing them with the new page.
            if (this.refresh) {
                this.pagedList.clear();
            }
            this.pagedList.appendPage(this.items, null);
            // With pageSize 10, a page of 7 coupons sets the end flag, while a full page of 10
            // leaves room for another request.
            if (this.items.size() < this.pageSize) {
                this.pagedList.setReachedEnd(true);
            }
        } else if (this.refresh && this.resultCode == 1) {
            this.pagedList.clear();
        }
    }
}
