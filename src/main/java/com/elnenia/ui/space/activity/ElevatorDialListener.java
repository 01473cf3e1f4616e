/*
 * Opens the system dialer prefilled with the space's telephone number when the contact card is
 * clicked.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.net.Uri;

import com.elnenia.base.exception.NetworkToast;
import com.elnenia.ui.space.controller.OnCardClickListener;

final class ElevatorDialListener implements OnCardClickListener {
	final ElevatorActivity activity;

	ElevatorDialListener(ElevatorActivity ctx) {
		this.activity = ctx;
	}

	@Override
	public final void onCardClick() {

		if (activity.spaceInfo != null) {
			String phone = activity.spaceInfo.getTelephone();
			Uri uri = Uri.parse("tel:" + phone);
			// ACTION_DIAL only fills in the number and leaves the call to the user, so no call
			// permission is needed.
			Intent it = new Intent(Intent.ACTION_DIAL, uri);
			activity.startActivity(it);
		} else {
			// Until the space info arrives, a network-check toast shows instead.
			NetworkToast.checkNetworkAndToast(activity.getApplicationContext());
		}

	}
}
