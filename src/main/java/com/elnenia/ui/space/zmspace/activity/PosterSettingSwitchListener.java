/*
 * Ties the remote poster switch to the activity. When checked, it sets hasRemotePoster and shows
 * the poster container. When unchecked, it clears the flag and removes the container from the
 * layout with GONE.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.view.View;

import com.elnenia.ui.common.view.SlideCheckChangeListener;

final class PosterSettingSwitchListener implements SlideCheckChangeListener {
	final PosterSettingActivity activity;

	PosterSettingSwitchListener(final PosterSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(boolean isChecked) {
		if (isChecked) {
			activity.hasRemotePoster = true;
			activity.posterContainer.setVisibility(View.VISIBLE);
		} else {
			activity.hasRemotePoster = false;
			activity.posterContainer.setVisibility(View.GONE);
		}
	}
}
