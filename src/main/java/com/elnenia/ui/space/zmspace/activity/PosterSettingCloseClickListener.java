/*
 * Close handler for the poster setting screen. It finishes the activity and sets no result.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.view.View;

final class PosterSettingCloseClickListener implements View.OnClickListener {

	final PosterSettingActivity activity;

	PosterSettingCloseClickListener(final PosterSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
