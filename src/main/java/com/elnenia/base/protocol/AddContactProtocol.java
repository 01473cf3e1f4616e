/*
 * Posts a new contact to the server, then stores it locally with the id the server returns.
 * addContact copies the contact's fields into a VoContact and serializes it with the shared Gson
 * as the POST body. It then hands this handler to the data store, which leads to parseSuccess and
 * handleSuccess. The same ContactInfo instance is used in all three steps, so the id written in
 * parseSuccess is the one the contact manager receives.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.log.Logger;
import com.elnenia.base.protocol.vo.VoContact;
import com.elnenia.data.cache.ContactManager;
import com.elnenia.data.model.ContactInfo;

import org.json.JSONArray;

public final class AddContactProtocol extends ProtocolHandlerBase {
    private long contactId;
    private ContactInfo contact;

    public AddContactProtocol(Context context, ApiConfig config) {
        super(context, config);
        this.contactId = 0;
        this.contact = null;
    }

    public final void addContact(ContactInfo contactInfo) {
        // The contact is kept so that parseSuccess can write the server id into this same object
        // later.
        this.contact = contactInfo;
        this.path = "space_contact";
        HttpRequest httpRequest = new HttpRequest(String.valueOf(this.baseUrl) + this.path);
        httpRequest.setMethod(HttpMethod.POST);
        VoContact voContact = new VoContact();
        voContact.setTitle(contactInfo.getTitle());
        voContact.setTelephone(contactInfo.getTelephone());
        voContact.setTargetType(contactInfo.getTargetType());
        voContact.setTargetId(contactInfo.getTargetId());
        voContact.setImageUrl(contactInfo.getImageUrl());
        httpRequest.setBody(GsonHolder.gson.toJson(voContact));
        setRequest(httpRequest);
        this.state = 47;
        this.dataStore.submitRequest(this);
    }

    @Override
    public final boolean parseSuccess() {
        try {
            // Success requires a result code of 0 and a non-empty items array, whose first element
            // is read as the new contact id. Every other case returns false, including a JSON
            // error.
            if (this.resultCode == 0) {
                if (!this.responseJson.isNull("items")) {
                    JSONArray items = this.responseJson.getJSONArray("items");
                    if (items != null && items.length() > 0) {
                        this.contactId = items.getLong(0);
                        this.contact.setId(this.contactId);
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            Logger.getLogger("AddContactProtocol").error(e.getMessage(), e);
        }
        return false;
    }

    @Override
    public final void handleSuccess() {
        // The stored contact carries the id assigned in parseSuccess when that call succeeded.
        ContactManager.getInstance(this.context).addContact(this.contact);
    }
}
