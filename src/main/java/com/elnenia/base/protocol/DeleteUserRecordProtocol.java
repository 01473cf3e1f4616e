/*
 * Deletes one user record, named by a record type and an id, with a DELETE request. deleteRecord
 * stores both values, builds the URL and submits this object through dataStore. parseSuccess needs
 * resultCode 0 and a non-empty "items" array; unless deleteAll is set, the first element must be
 * the boolean true, which is stored in result. handleSuccess uses deleteAll to choose between
 * removing the whole group for the type and removing the single item from ProfileCache.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.log.Logger;
import com.elnenia.data.cache.ProfileCache;

import org.json.JSONArray;

public final class DeleteUserRecordProtocol extends ProtocolHandlerBase {
    private boolean deleteAll = false;
    private long recordId = 0;
    /**
     * -1 until deleteRecord stores a type.
     */
    private int recordType = -1;
    private boolean result = false;

    public DeleteUserRecordProtocol(Context context, ApiConfig apiConfig) {
        super(context, apiConfig);
    }

    public final void deleteRecord(int recordType, long recordId) {
        this.recordType = recordType;
        this.recordId = recordId;
        // Cleared so that parseSuccess checks the server's boolean and handleSuccess removes only
        // the single item, not the whole group of this type.
        this.deleteAll = false;
        this.path = "user/record/%d/%d";
        // For type 2 and id 900 the URL is baseUrl followed by user/record/2/900.
        String url = new StringBuilder(String.valueOf(this.baseUrl)).append(String.format(this.path, new Object[]{Integer.valueOf(this.recordType), Long.valueOf(this.recordId)})).toString();
        HttpRequest request = new HttpRequest(url);
        request.setMethod(HttpMethod.DELETE);
        setRequest(request);
        this.state = 46;
        this.dataStore.submitRequest(this);
    }

    @Override // com.elnenia.base.protocol.ProtocolHandlerBase
    public final boolean parseSuccess() {
        try {
            if (this.resultCode != 0) {
                return false;
            }
            if (!this.responseJson.isNull("items")) {
                JSONArray items = this.responseJson.getJSONArray("items");
                // An empty array rejects the reply before getBoolean(0) could fail on a missing
                // index.
                if (items == null || items.length() <= 0) {
                    return false;
                }
                if (this.deleteAll) {
                    this.result = true;
                    return true;
                }
                // getBoolean accepts a boolean or the strings true and false in any case, and
                // throws otherwise; that throw is caught below and rejects the reply.
                this.result = items.getBoolean(0);
                return this.result;
            }
            return false;
        } catch (Exception e) {
            Logger.getLogger("DeleteUserRecordProtocol").error(e.getMessage(), e);
            return false;
        }
    }

    @Override // com.elnenia.base.protocol.ProtocolHandlerBase
    public final void handleSuccess() {
        if (this.deleteAll) {
            ProfileCache.getInstance(this.context).removeGroup(this.recordType);
        } else {
            ProfileCache.getInstance(this.context).removeGroupItem(this.recordType, this.recordId);
        }
    }
}
