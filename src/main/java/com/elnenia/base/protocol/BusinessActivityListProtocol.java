/*
 * Loads one page of activity events for a business space over HTTP GET and merges it into a shared
 * PagedList. loadActivities builds the URL from the space id plus the inherited pageSize and
 * lastId, then submits this object to dataStore. parseSuccess turns the response into
 * BusinessEvent objects held in items, and handleSuccess reads items to extend the list, so
 * parsing must come before handling. Both steps can set the list's reached-end flag.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.log.Logger;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.data.model.BusinessEvent;
import com.elnenia.data.model.PagedList;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BusinessActivityListProtocol extends
        ListProtocol<BusinessEvent> {
    
    private long spaceId;
    
    public BusinessActivityListProtocol(Context context, boolean refresh,
            PagedList<BusinessEvent> pagedList, ApiConfig apiConfig) {
        super(context, refresh, pagedList,apiConfig);
       
    }
    
    public final void loadActivities(long spaceId) {
        this.spaceId = spaceId;
        
        this.path = "space/business/%d/activity?pageSize=%d&lastId=%d";
        
        // With spaceId 42, pageSize 20 and lastId 0 the appended path reads
        // space/business/42/activity?pageSize=20&lastId=0; every %d needs an integral argument or
        // String.format throws.
        String url = baseUrl
                + String.format(path, this.spaceId, pageSize, lastId);
        
        HttpRequest request = new HttpRequest(url);
        request.setMethod(HttpMethod.GET);
        setRequest(request);
        
        this.state = 28;
        dataStore.submitRequest(this);
    }
    
    @Override
    public final boolean parseSuccess() {
        items = parseActivities();
        return true;
    }
    
    private ArrayList<BusinessEvent> parseActivities() {
        
        ArrayList<BusinessEvent> filledResult = new ArrayList<BusinessEvent>();
        try {
            // Code 0 with a non-empty items array yields events. Code 0 with items missing, JSON
            // null or empty is rewritten to 1 and ends paging, and a code of 1 ends paging too.
            // Any other code returns an empty list and leaves pagedList alone.
            if (resultCode == 0) {
                if (!responseJson.isNull("items")) {
                    JSONArray jsonArray = responseJson
                            .getJSONArray("items");
                    if ((jsonArray != null) && (jsonArray.length() > 0)) {
                        
                        int length = jsonArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject jsonItem = jsonArray.getJSONObject(i);
                            BusinessEvent activity = BusinessEvent
                                    .fromJson(jsonItem);
                            // Null results from BusinessEvent.fromJson are skipped and do not stop the
                            // loop.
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
            // An exception, such as an element that is not an object, ends the loop early, and the
            // events already collected are still returned.
            Logger.get("GetCommercePromotionListProtocol")
                    .error(exp.getMessage(), exp);
            
        }
        return filledResult;
    }
    
    @Override
    public final void handleSuccess() {
        
        // An empty page changes nothing here, even when refresh is set; for that case the end flag
        // comes from the parse.
        if ((items != null) && !items.isEmpty()) {
            
            if (refresh) {
                pagedList.clear();
            }
            pagedList.appendPage(items, null);
            // A short page ends paging: with pageSize 20, a page of 7 items ends the list, while
            // exactly 20 leaves it open until a later short or empty page.
            if (items.size() < pageSize) {
                pagedList.setReachedEnd(true);
            }
            
        }
        
    }
}
