/*
 * Loads one page of products, as Article objects, for a business space over HTTP GET and appends
 * them to a shared PagedList. loadProducts keeps the space id, builds the URL with the inherited
 * pageSize and lastId, and submits the request to dataStore. parseSuccess leaves the parsed
 * products in items, each stamped with the space id, and handleSuccess reads items to update the
 * list.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.log.Logger;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.data.model.Article;
import com.elnenia.data.model.PagedList;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商户名片下的某个特定商家的产品列表
 * 
 */
public final class BusinessProductListProtocol extends
        ListProtocol<Article> {
    
    private long spaceId;
    
    public BusinessProductListProtocol(Context context, boolean refresh,
            PagedList<Article> pagedList, ApiConfig apiConfig) {
        super(context, refresh, pagedList, apiConfig);
        
    }
    
    public final void loadProducts(long spaceId) {
        this.spaceId = spaceId;
        
        this.path = "space/business/%d/product?pageSize=%d&lastId=%d";
        
        // The path takes spaceId, pageSize and lastId in that order; for 3, 15 and 0 it gives
        // space/business/3/product?pageSize=15&lastId=0.
        String url = baseUrl
                + String.format(path, spaceId, pageSize, lastId);
        
        HttpRequest request = new HttpRequest(url);
        request.setMethod(HttpMethod.GET);
        setRequest(request);
        
        this.state = 27;
        dataStore.submitRequest(this);
    }
    
    @Override
    public final boolean parseSuccess() {
        // Always true; an empty items list is how a failed or finished parse shows up.
        items = parseProducts();
        return true;
    }
    
    private ArrayList<Article> parseProducts() {
        
        ArrayList<Article> filledResult = new ArrayList<Article>();
        try {
            // Result code 0 with at least one entry builds products. An absent, null or empty
            // items array sets the code to 1 and ends paging, and code 1 also ends it. Any other
            // code yields an empty list with pagedList unchanged.
            if (resultCode == 0) {
                if (!responseJson.isNull("items")) {
                    JSONArray jsonArray = responseJson
                            .getJSONArray("items");
                    if ((jsonArray != null) && (jsonArray.length() > 0)) {
                        
                        int length = jsonArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject jsonItem = jsonArray.getJSONObject(i);
                            Article product = Article
                                    .fromJson(jsonItem);
                            if (product != null) {
                                
                                product.setSpaceId(spaceId);
                                filledResult.add(product);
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
                resultCode = 1;
                pagedList.setReachedEnd(true);
            }
        } catch (Exception exp) {
            Logger
                    .get("GetCommerceProductProtocol")
                    .error(exp.getMessage(), exp);
            
        }
        return filledResult;
    }
    
    @Override
    public final void handleSuccess() {
        
        if ((items != null) && !items.isEmpty()) {
            
            if (refresh) {
                pagedList.clear();
            }
            pagedList.appendPage(items, null);
            // With pageSize 15, a page of 15 keeps paging open and a page of 9 closes it.
            if (items.size() < pageSize) {
                pagedList.setReachedEnd(true);
                
            }
            
        }
        
    }
}
