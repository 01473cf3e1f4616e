/*
 * Requests the contact list for one contact type with a GET, parses the returned "items" array
 * into ContactInfo objects and merges them into the shared paged list. loadContacts builds and
 * submits the request, passing this handler to the data store. parseSuccess then fills items, and
 * handleSuccess reads them, so parsing must run first. The paged list is the shared state: parsing
 * marks it as ended when no more data comes back, and handleSuccess clears it on a refresh before
 * appending the new page.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.elnenia.base.log.Logger;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.data.model.ContactInfo;
import com.elnenia.data.model.PagedList;

/**
 * 获取联系人列表
 */
public final class ContactListProtocol extends ListProtocol<ContactInfo> {

    public ContactListProtocol(Context context, boolean refresh, PagedList<ContactInfo> pagedList, ApiConfig apiConfig) {

        super(context, true, pagedList, apiConfig);

    }

    /**
     * 向服务器端发出获取联系人列表请求
     * 
     * @param contactType 联系人类型
     */
    public final void loadContacts(int contactType) {
        this.path = "space_contact/?contactType=%d";
        // The contact type fills the query, e.g. contactType 3 gives baseUrl +
        // "space_contact/?contactType=3".
        String url = this.baseUrl + String.format(this.path, Integer.valueOf(contactType));

        HttpRequest request = new HttpRequest(url);
        request.setMethod(HttpMethod.GET);
        setRequest(request);

        this.state = 49;
        this.dataStore.submitRequest(this);
    }

    @Override
    public final boolean parseSuccess() {
        this.request.getCookie();

        // 解析服务器返回数据
        this.items = parseContacts();

        return true;
    }

    // 解析联系人列表
    private ArrayList<ContactInfo> parseContacts() {
        ArrayList<ContactInfo> result = new ArrayList<ContactInfo>();

        try {
            // A code-0 reply with a missing or empty "items" array is rewritten to code 1, so
            // handleSuccess treats it like a server-reported end and can clear the list on a
            // refresh.
            if (this.resultCode == 0) {
                if (this.responseJson.isNull("items") == false) {
                    JSONArray jsonArray = this.responseJson.getJSONArray("items");

                    if (jsonArray != null && jsonArray.length() > 0) {
                        int len = jsonArray.length();
                        JSONObject jsonObject = null;

                        for (int i = 0; i < len; ++i) {
                            jsonObject = jsonArray.getJSONObject(i);

                            ContactInfo contact = ContactInfo.fromJson(jsonObject);
                            // Entries that ContactInfo.fromJson cannot turn into a contact are
                            // skipped rather than added as nulls.
                            if (contact != null) {
                                result.add(contact);
                            }
                        }
                    } else {
                        this.resultCode = 1;
                        this.pagedList.setReachedEnd(true);
                    }

                } else {
                    this.resultCode = 1;
                    this.pagedList.setReachedEnd(true);
                }
            } else if (this.resultCode == 1) {
                this.pagedList.setReachedEnd(true);
            }
        } catch (Exception e) {
            // A JSON failure part-way through is only logged, so contacts parsed before the bad
            // entry are still returned.
            Logger.forTag("GetContactListProtocol").error(e.getMessage(), e);
        }

        return result;
    }

    @Override
    public final void handleSuccess() {
        // An empty page leaves the existing list untouched, unless a refresh reached the end: then
        // the old data is cleared.
        if (this.items == null || this.items.isEmpty()) {
            if (this.refresh && this.resultCode == 1) {
                this.pagedList.clear();
            }
            return;
        }

        // 清空老数据
        if (this.refresh) {
            this.pagedList.clear();
        }

        this.pagedList.appendPage(this.items, null);
    }
}
