/*
 * Saves the loaded business as a contact through the contact manager when the collect view is
 * clicked. If no business has been loaded yet, it shows a network prompt instead.
 */
package com.elnenia.ui.space.activity;

import android.view.View;

import com.elnenia.base.exception.NetworkToast;
import com.elnenia.data.cache.ContactManager;
import com.elnenia.data.model.ContactInfo;

final class BusinessCollectClickListener implements View.OnClickListener {

    final BusinessActivity activity;

    BusinessCollectClickListener(BusinessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.business != null) {
            // The new contact takes its title, id, target object id, telephone and image URL from
            // the business, and false is passed as the second saveContact argument.
            ContactInfo contact = new ContactInfo();
            contact.setTitle(activity.business.getTitle());
            contact.setId(activity.business.getId());
            contact.setTargetId(activity.business.getZmObjectId());
            contact.setTelephone(activity.business.getTelephone());
            contact.setImageUrl(activity.business.getImageUrl());
            // The activity is also passed as the third argument of saveContact.
            ContactManager.getInstance(activity).saveContact(contact, false, activity);
        } else {
            // A null business means the screen's data is not loaded, so the user is pointed to the
            // network state.
            NetworkToast.checkNetworkAndToast(activity.getApplicationContext());
        }
    }

}
