/*
 * Opens the map screen at the space's location when the map card is clicked, or shows a
 * network-check toast if the space info has not loaded.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;

import com.elnenia.base.exception.NetworkToast;
import com.elnenia.ui.map.activity.GeoMapLocation;
import com.elnenia.ui.space.controller.OnCardClickListener;

final class ElevatorMapLocationListener implements OnCardClickListener {
	final ElevatorActivity activity;

	ElevatorMapLocationListener(ElevatorActivity ctx) {
		this.activity = ctx;
	}

	@Override
	public final void onCardClick() {

		if (activity.spaceInfo != null) {
			Intent it = new Intent(activity, GeoMapLocation.class);
			it.putExtra("activity_extra", activity.spaceInfo.computeId());
			// The location object travels in the intent next to the ID, so the map screen gets it
			// directly from this intent.
			it.putExtra("location", activity.spaceInfo.getLocation());
			activity.startActivity(it);
		} else {
			NetworkToast.checkNetworkAndToast(activity.getApplicationContext());
		}

	}
}
