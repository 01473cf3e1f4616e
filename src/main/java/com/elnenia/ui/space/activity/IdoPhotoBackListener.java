/*
 * Closes the photo viewer screen when its back control is clicked, returning to the screen that
 * launched it.
 */
package com.elnenia.ui.space.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class IdoPhotoBackListener implements OnClickListener {
	final IdoPhotoActivity activity;

	IdoPhotoBackListener(IdoPhotoActivity ctx) {
		this.activity = ctx;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
