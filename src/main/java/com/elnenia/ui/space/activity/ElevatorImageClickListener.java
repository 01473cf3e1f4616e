/*
 * Routes photo taps on the elevator screen: the "more" tile opens the full image list, and any
 * other photo opens the single-image viewer at that photo.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;

import com.elnenia.ui.common.view.PhotoClickCallback;

final class ElevatorImageClickListener implements PhotoClickCallback {
	final ElevatorActivity activity;

	ElevatorImageClickListener(ElevatorActivity ctx) {
		this.activity = ctx;
	}

	@Override
	public final void onItemClick(int position, boolean isMoreClicked) {
		if (isMoreClicked) {
			Intent it = new Intent(activity, SpaceImageShowListActivity.class);
			// Both screens identify the space by its computeId(), and only the single-photo viewer
			// also needs the tapped position.
			it.putExtra("activity_extra", activity.spaceInfo.computeId());
			activity.startActivity(it);
		} else {
			Intent it = new Intent(activity, SpaceImageShowInfoActivity.class);
			it.putExtra("activity_extra", activity.spaceInfo.computeId());
			it.putExtra("position", position);
			activity.startActivity(it);
		}

	}
}
