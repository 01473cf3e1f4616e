/*
 * Loads one page of a user's album photos and merges it into the shared PagedList. loadAlbumImages
 * builds a GET URL from the user id and the pageSize and lastId cursor kept by ListProtocol, then
 * submits this object through dataStore. parseSuccess turns the "items" array into AlbumPhoto
 * objects and stores them in items, which handleSuccess then reads. The reply is never rejected:
 * an empty items list and the reached-end flag on pagedList carry the outcome instead.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.log.Logger;
import com.elnenia.data.model.AlbumPhoto;
import com.elnenia.data.model.PagedList;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public final class GetAlbumImageListProtocol extends ListProtocol<AlbumPhoto> {
    private long albumUserId = 0;

    public GetAlbumImageListProtocol(Context context, boolean reset, PagedList<AlbumPhoto> pagedList, ApiConfig apiConfig) {
        super(context, reset, pagedList, apiConfig);
    }

    public final void loadAlbumImages(long albumUserId) {
        this.albumUserId = albumUserId;
        this.path = "user/album/image/user/%d?pageSize=%d&lastId=%d";
        // For user 5, pageSize 20 and lastId 0 the URL is baseUrl followed by
        // user/album/image/user/5?pageSize=20&lastId=0.
        String url = new StringBuilder(String.valueOf(this.baseUrl)).append(String.format(this.path, new Object[]{Long.valueOf(this.albumUserId), Integer.valueOf(this.pageSize), Long.valueOf(this.lastId)})).toString();
        HttpRequest request = new HttpRequest(url);
        request.setMethod(HttpMethod.GET);
        setRequest(request);
        this.state = 88;
        this.dataStore.submitRequest(this);
    }

    @Override // com.elnenia.base.protocol.ProtocolHandlerBase
    public final boolean parseSuccess() {
        this.request.getCookie();
        this.items = parseImages();
        // Returns true even after an error code or a parse failure; in those cases items is just
        // empty.
        return true;
    }

    private ArrayList<AlbumPhoto> parseImages() {
        ArrayList<AlbumPhoto> itemList = new ArrayList<>();
        try {
            if (this.resultCode != 0) {
                // Code 1 marks the end of the list, while other nonzero codes leave the end flag
                // unchanged.
                if (this.resultCode == 1) {
                    this.pagedList.setReachedEnd(true);
                }
            } else if (!this.responseJson.isNull("items")) {
                JSONArray items = this.responseJson.getJSONArray("items");
                if (items != null && items.length() > 0) {
                    int size = items.length();
                    for (int i = 0; i < size; i++) {
                        AlbumPhoto photo = AlbumPhoto.fromJson(items.getJSONObject(i));
                        // Entries that fromJson maps to null are skipped, so a page can hold fewer
                        // photos than the server sent.
                        if (photo != null) {
                            itemList.add(photo);
                        }
                    }
                } else {
                    // An empty array, like a missing one below, also marks the end of the list.
                    this.pagedList.setReachedEnd(true);
                }
            } else {
                this.pagedList.setReachedEnd(true);
            }
        } catch (JSONException e) {
            Logger.getLogger("GetAlbumImageListProtocol").error(e.getMessage(), e);
        }
        return itemList;
    }

    @Override // com.elnenia.base.protocol.ListProtocol
    public final void handleSuccess() {
        // An empty page changes nothing, so a refresh that returns no photos keeps the old
        // entries.
        if (this.items != null && !this.items.isEmpty()) {
            // Clearing only when new photos arrived means a refresh replaces the old entries
            // instead of mixing them with the new page.
            if (this.refresh) {
                this.pagedList.clear();
            }
            this.pagedList.appendPage(this.items, null);
            // With pageSize 20, a page of 12 photos sets the end flag, while a full page of 20
            // leaves room for another request.
            if (this.items.size() < this.pageSize) {
                this.pagedList.setReachedEnd(true);
            }
        }
    }
}
