/*
 * Close button handler for the pet intro screen. It only finishes the activity and sets no result.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.view.View;

final class PetIntroCloseClickListener implements View.OnClickListener {
	final PetIntroActivity activity;

	PetIntroCloseClickListener(final PetIntroActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
