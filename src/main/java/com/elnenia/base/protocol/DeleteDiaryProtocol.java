/*
 * Sends a DELETE for one diary and, once the response parses as success, removes that diary from
 * the local DiaryDataManager cache and sets two static flags. deleteDiary stores diaryId and isZms
 * on the instance before submitting, so handleSuccess acts on the same diary after the response.
 * deleteDiary must therefore be called before the response is handled.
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

public final class DeleteDiaryProtocol extends  ProtocolHandlerBase{
    private long diaryId;
    private boolean isZms;

    public DeleteDiaryProtocol(Context context, ApiConfig apiConfig) {
        super(context, apiConfig);
        this.diaryId = 0L;
        this.isZms = false;
    }

    public final void deleteDiary(long diaryId, boolean isZms) {
        this.isZms = isZms;
        String url;
        String pathFormat;
        if (this.isZms)
            pathFormat = "blog/zms/%d";
        else
            pathFormat = "blog/%d";
        this.path = pathFormat;
        this.diaryId = diaryId;
        // The zms flag only picks the path, e.g. diaryId 42 gives baseUrl + "blog/zms/42" when
        // isZms is true and baseUrl + "blog/42" otherwise.
        url = this.baseUrl + String.format(this.path, new Object[] {
                Long.valueOf(diaryId)
        });
        HttpRequest request = new HttpRequest(url);
        request.setMethod(HttpMethod.DELETE);
        setRequest(request);
        this.state = 103;
        this.dataStore.submitRequest(this);
    }

    @Override
    public final boolean parseSuccess() {
        boolean flag = true;
        try {
            // Success means code 0 with a non-null "items" or code 1. Any other code, a null
            // "items", or a JSON exception returns false.
            if (this.resultCode == 0) {
                if (responseJson.isNull("items") == false) {
                    // The array is not kept. Fetching it throws if "items" is not an array, which
                    // sends control to the catch and yields false.
                    responseJson.getJSONArray("items");
                    return flag;
                }
            } else if (this.resultCode == 1) {
                return flag;
            }
        } catch (Exception e) {
            Logger.forTag("DeleteDiaryProtocol").error(
                    e.getMessage(), e);
        }
        return false;
    }

    @Override
    public final void handleSuccess() {
        DiaryDataManager.getInstance(this.context).deleteDiary(
                this.diaryId, this.isZms);
        PersonalDataActivity.dataChanged = true;
        FeatureFlags.enabled = true;
    }
}
