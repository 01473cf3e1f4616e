/*
 * Shows the share menu for the loaded space, with content built from the space object, or a
 * network-check toast when the space is missing.
 */
package com.elnenia.ui.space.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.elnenia.R;
import com.elnenia.base.exception.NetworkToast;
import com.elnenia.data.model.ShareContent;
import com.elnenia.ui.share.ShareContentFactory;
import com.elnenia.ui.share.ShareHelper;

final class ElevatorShareListener implements OnClickListener {
	final ElevatorActivity activity;

	ElevatorShareListener(ElevatorActivity ctx) {
		this.activity = ctx;
	}

	@Override
	public final void onClick(View v) {

		if (activity.spaceInfo != null) {
			ShareContent shareContent = ShareContentFactory.create(activity.spaceInfo);
			// The dialog gets the activity from getSelf(), the clicked view and the share_menu
			// resource, and the last argument is null.
			ShareHelper.showShareDialog(activity.getSelf(), v, R.menu.share_menu,
					shareContent, null);

		} else {
			NetworkToast.checkNetworkAndToast(activity.getApplicationContext());
		}

	}
}
