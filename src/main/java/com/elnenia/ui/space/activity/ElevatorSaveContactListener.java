/*
 * Saves the loaded space as a contact: its name, type, target ID, phone and image are copied into
 * a new ContactInfo, or a network-check toast shows when nothing is loaded.
 */
package com.elnenia.ui.space.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.elnenia.base.exception.NetworkToast;
import com.elnenia.data.cache.ContactManager;
import com.elnenia.data.model.ContactInfo;

final class ElevatorSaveContactListener implements OnClickListener {
	final ElevatorActivity activity;

	ElevatorSaveContactListener(ElevatorActivity ctx) {
		this.activity = ctx;
	}

	@Override
	public final void onClick(View v) {
		if (activity.spaceInfo != null) {
			
			ContactInfo info = new ContactInfo();
			
			info.setTitle(activity.spaceInfo.getName());
			info.setTargetType(activity.spaceInfo.getSpaceType());
			info.setTargetId(activity.spaceInfo.getTargetId());
			info.setTelephone(activity.spaceInfo.getTelephone());
			info.setImageUrl(activity.spaceInfo.getImageUrl());
			
			// The activity serves both as the context for the manager singleton and as the
			// callback for the save.
			ContactManager.getInstance(activity).saveContact(info, false, activity);
			
		} else {
			NetworkToast.checkNetworkAndToast(activity.getApplicationContext());
		}

	}
}
