/*
 * Loads one page of coupons for a business space over HTTP GET and adds them to a shared
 * PagedList. loadCoupons stores the space id, formats the URL from it and the inherited pageSize
 * and lastId, and submits this object to dataStore. parseSuccess fills items from the response and
 * handleSuccess merges items into the list, so the two must run in that order.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.log.Logger;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.data.model.Coupon;
import com.elnenia.data.model.PagedList;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BusinessCouponListProtocol extends
        ListProtocol<Coupon> {
    
    /**
     * Starts at 0, so coupons parsed before any loadCoupons call are stamped with space id 0.
     */
    private long spaceId = 0;
    
    public BusinessCouponListProtocol(Context context, boolean refresh,
            PagedList<Coupon> pagedList, ApiConfig apiConfig) {
        super(context, refresh, pagedList,apiConfig);
        
    }
    
    public final void loadCoupons(long spaceId) {
        this.spaceId = spaceId;
        
        this.path = "space/business/%d/activity/coupon?pageSize=%d&lastId=%d";
        
        // For spaceId 7, pageSize 10 and lastId 350 the appended path is
        // space/business/7/activity/coupon?pageSize=10&lastId=350.
        String url = baseUrl
                + String.format(path, this.spaceId, pageSize, lastId);
        
        HttpRequest request = new HttpRequest(url);
        request.setMethod(HttpMethod.GET);
        setRequest(request);
        
        this.state = 33;
        dataStore.submitRequest(this);
    }
    
    @Override
    public final boolean parseSuccess() {
        items = parseCoupons();
        return true;
    }
    
    private ArrayList<Coupon> parseCoupons() {
        
        ArrayList<Coupon> filledResult = new ArrayList<Coupon>();
        try {
            // Only code 0 with a non-empty items array produces coupons. A missing, null or empty
            // array turns the code into 1 and marks the end, a code of 1 marks the end directly,
            // and other codes return nothing.
            if (resultCode == 0) {
                if (!responseJson.isNull("items")) {
                    JSONArray jsonArray = responseJson
                            .getJSONArray("items");
                    if ((jsonArray != null) && (jsonArray.length() > 0)) {
                        
                        int length = jsonArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject jsonItem = jsonArray.getJSONObject(i);
                            Coupon activity = Coupon
                                    .fromJson(jsonItem);
                            // Entries for which Coupon.fromJson returns null are dropped without
                            // ending the loop.
                            if (activity != null) {
                                activity.setSpaceId(spaceId);
                                filledResult.add(activity);
                            }
                        }
                    } else {
                        resultCode = 1;
                        pagedList.setReachedEnd(true);
                    }
                } else {
                    resultCode = 1;
                    pagedList.setReachedEnd(true);
                }
            } else if (resultCode == 1) {

                pagedList.setReachedEnd(true);
            }
            
        } catch (Exception exp) {
            Logger
                    .get("GetMyCouponOfCommerceListProtocol")
                    .error(exp.getMessage(), exp);
            
        }
        return filledResult;
    }
    
    @Override
    public final void handleSuccess() {
        
        if ((items != null) && !items.isEmpty()) {
            
            // On refresh the old entries are cleared only once a non-empty page has arrived, so an
            // empty refresh keeps them.
            if (refresh) {
                pagedList.clear();
            }
            pagedList.appendPage(items, null);
            // Fewer items than pageSize, such as 4 of 10, means the server has no more, and paging
            // stops.
            if (items.size() < pageSize) {
                pagedList.setReachedEnd(true);
            }
            
        }
        
    }
}
