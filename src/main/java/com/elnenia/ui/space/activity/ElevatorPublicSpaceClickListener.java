/*
 * Opens the public-space detail screen for the loaded space, or shows a network-check toast when
 * no space is loaded yet.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.elnenia.base.exception.NetworkToast;

final class ElevatorPublicSpaceClickListener implements OnClickListener {
	final ElevatorActivity activity;

	ElevatorPublicSpaceClickListener(ElevatorActivity ctx) {
		this.activity = ctx;
	}

	@Override
	public final void onClick(View v) {

		if (activity.spaceInfo != null) {

			Intent it = new Intent(activity, PublicSpaceInfoActivity.class);
			// The object itself is stored with putDiary before the launch, and only its
			// computeId() goes into the intent.
			activity.diaryManager.putDiary(activity.spaceInfo);
			it.putExtra("activity_extra", activity.spaceInfo.computeId());
			activity.startActivity(it);
		} else {
			NetworkToast.checkNetworkAndToast(activity.getApplicationContext());
		}

	}
}
