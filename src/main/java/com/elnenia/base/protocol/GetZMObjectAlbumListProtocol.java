/*
 * Fetches one page of a target object's images as CommentItem entries. fetchAlbum asks for
 * pageSize entries after lastId under space/<space type>/<object id>/image. parseSuccess converts
 * the items array and tags each entry with the target's computed id, and handleSuccess merges the
 * page into the shared PagedList. An empty or absent items array rewrites resultCode to 1 and
 * marks the list ended, as does a page shorter than pageSize.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.log.Logger;
import com.elnenia.base.lookup.SpaceTypeLookup;
import com.elnenia.data.model.CommentItem;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.ZmObject;

import java.util.ArrayList;

import org.json.JSONArray;

public final class GetZMObjectAlbumListProtocol extends ListProtocol<CommentItem> {
    /**
     * Set by fetchAlbum and read while parsing, so fetchAlbum must run before parseSuccess.
     */
    private ZmObject target;

    public GetZMObjectAlbumListProtocol(Context context, boolean refresh, PagedList<CommentItem> pagedList, ApiConfig config) {
        super(context, refresh, pagedList, config);
    }

    public final void fetchAlbum(ZmObject target) {
        this.target = target;
        this.path = "space/%s/%d/image?pageSize=%d&lastId=%d";
        // For example, object id 42, pageSize 20 and lastId 0 give "space/<space
        // type>/42/image?pageSize=20&lastId=0".
        HttpRequest httpRequest = new HttpRequest(String.valueOf(this.baseUrl) + String.format(this.path, target.getSpaceType(), Long.valueOf(target.getZmObjectId()), Integer.valueOf(this.pageSize), Long.valueOf(this.lastId)));
        httpRequest.setMethod(HttpMethod.GET);
        setRequest(httpRequest);
        this.state = 13;
        this.dataStore.submitRequest(this);
    }

    @Override
    public final boolean parseSuccess() {
        String responseBody = this.responseBody;
        // Reports success in every case; an empty list means no data or a parse failure.
        this.items = parseAlbumList();
        return true;
    }

    private ArrayList<CommentItem> parseAlbumList() {
        ArrayList<CommentItem> list = new ArrayList<>();
        try {
            if (this.resultCode == 0) {
                if (!this.responseJson.isNull("items")) {
                    JSONArray items = this.responseJson.getJSONArray("items");
                    // No entries means the end of the album, and resultCode becomes 1 so that
                    // handleSuccess can clear the list on a refresh.
                    if (items == null || items.length() <= 0) {
                        this.resultCode = 1;
                        this.pagedList.setReachedEnd(true);
                        return list;
                    }
                    int len = items.length();
                    for (int i = 0; i < len; i++) {
                        // Entries that CommentItem.fromJson returns as null are skipped, so the
                        // page may be shorter than the array.
                        CommentItem comment = CommentItem.fromJson(items.getJSONObject(i));
                        if (comment != null) {
                            // Every kept entry records the computed id of the object it was
                            // fetched for.
                            comment.setObjectId(this.target.computeId());
                            list.add(comment);
                        }
                    }
                    return list;
                }
                this.resultCode = 1;
                this.pagedList.setReachedEnd(true);
                return list;
            }
            // A server result code of 1 also marks the end without any items.
            if (this.resultCode == 1) {
                this.pagedList.setReachedEnd(true);
            }
        } catch (Exception e) {
            // Entries parsed before a JSON error are still returned.
            Logger.getLogger("GetZMObjectAlbumListProtocol").error(e.getMessage(), e);
        }
        return list;
    }

    @Override
    public final void handleSuccess() {
        // An empty page leaves the list unchanged, unless a refresh reached the end: then the old
        // items are cleared.
        if (this.items != null && !this.items.isEmpty()) {
            if (this.refresh) {
                // The old entries are dropped only once a non-empty page has arrived to replace
                // them.
                this.pagedList.clear();
            }
            this.pagedList.appendPage(this.items, null);
            // For example, pageSize 20 with 5 entries returned marks the album as ended.
            if (this.items.size() < this.pageSize) {
                this.pagedList.setReachedEnd(true);
            }
        } else if (this.refresh && this.resultCode == 1) {
            this.pagedList.clear();
        }
    }
}
