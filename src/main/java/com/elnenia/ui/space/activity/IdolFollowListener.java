/*
 * Sends a praise request of type 4 for the loaded idol and lets the activity receive the response;
 * with no idol it shows a network-check toast.
 */
package com.elnenia.ui.space.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.elnenia.base.exception.NetworkToast;

final class IdolFollowListener implements OnClickListener {
	final IdolActivity activity;

	IdolFollowListener(IdolActivity ctx) {
		this.activity = ctx;
	}

	@Override
	public final void onClick(View v) {
		if (activity.idol != null) {
			activity.diaryManager.praise(activity.idol, 4, activity);
		} else {
			NetworkToast.checkNetworkAndToast(activity.getApplicationContext());
		}

	}
}
