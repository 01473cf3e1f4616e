/*
 * Sends a DELETE for a single diary reply and, on a successful parse, removes that reply from
 * DiaryDataManager and sets the same two static flags as diary deletion. deleteDiaryReply stores
 * the reply id, flag and diary id on the instance for handleSuccess to use. Only the reply id goes
 * into the URL, while the diary id is used only by the local cache update.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.log.Logger;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.lookup.FeatureFlags;
import com.elnenia.data.cache.DiaryDataManager;
import com.elnenia.ui.usercenter.activity.PersonalDataActivity;

public final class DeleteDiaryReplyProtocol extends  ProtocolHandlerBase {
    private long diaryId;
    private long replyId;
    private boolean flagValue;

    public DeleteDiaryReplyProtocol(Context context,
            ApiConfig apiConfig) {
        super(context, apiConfig);
        this.diaryId = 0L;
        // Until deleteDiaryReply runs, the reply id stays at -1.
        this.replyId = -1L;
    }

    public final void deleteDiaryReply(long replyId, boolean flagValue, long idOfDiary) {
        this.replyId = replyId;
        this.flagValue = flagValue;
        this.path = "blog/reply/%d";
        this.diaryId = idOfDiary;
        // The URL names the reply, e.g. replyId 7 gives baseUrl + "blog/reply/7".
        String str = this.baseUrl + String.format(this.path, replyId);
        HttpRequest request = new HttpRequest(str);
        request.setMethod(HttpMethod.DELETE);
        setRequest(request);
        this.state = 104;
        this.dataStore.submitRequest(this);
    }

    @Override
    public final boolean parseSuccess() {
        boolean flag = true;
        boolean ret = false;

        try {
            // Code 0 with a non-null "items" and code 1 count as success. Everything else,
            // including a JSON exception, returns false.
            if (this.resultCode == 0) {
                if (this.responseJson.isNull("items") == false) {
                    // The value is discarded. The call matters only because it throws when "items"
                    // is not an array.
                    this.responseJson.getJSONArray("items");
                    return true;
                } else
                    ret = false;
            } else if (this.resultCode == 1) {
                ret = flag;
            } else {
                ret = false;
            }
        } catch (Exception e) {
            Logger.forTag("DeleteDiaryReplyProtocol").error(
                    e.getMessage(), e);
            ret = false;
        }

        return ret;
    }

    @Override
    public final void handleSuccess() {
        DiaryDataManager instance = DiaryDataManager.getInstance(this.context);

        // The flag is passed through unchanged from deleteDiaryReply.
        instance.deleteReply(this.replyId, this.flagValue, this.diaryId);

        PersonalDataActivity.dataChanged = true;
        FeatureFlags.enabled = true;
    }
}
