/*
 * Saves the loaded vehicle as a contact through the contact manager when the collect view is
 * clicked. If no vehicle is loaded, it shows a network prompt instead.
 */
package com.elnenia.ui.space.activity;

import android.view.View;

import com.elnenia.base.exception.NetworkToast;
import com.elnenia.data.cache.ContactManager;
import com.elnenia.data.model.ContactInfo;

final class VehicleCollectClickListener implements View.OnClickListener {

    final VehicleActivity activity;

    VehicleCollectClickListener(VehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.vehicle != null) {
            // The contact takes its title, id, target object id, telephone and image URL from the
            // vehicle, and false is passed as the second saveContact argument.
            ContactInfo contact = new ContactInfo();
            contact.setTitle(activity.vehicle.getTitle());
            contact.setId(activity.vehicle.getId());
            contact.setTargetId(activity.vehicle.getZmObjectId());
            contact.setTelephone(activity.vehicle.getTelephone());
            contact.setImageUrl(activity.vehicle.getImageUrl());
            // The activity is also passed as the third argument of saveContact.
            ContactManager.getInstance(activity).saveContact(contact, false, activity);
        } else {
            // A null vehicle means the screen's data is not loaded, so the user is pointed to the
            // network state.
            NetworkToast.checkNetworkAndToast(activity.getApplicationContext());
        }
    }

}
