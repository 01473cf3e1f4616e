/*
 * Close handler for the poster preview screen. It finishes the activity and sets no result.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.view.View;

final class PosterPreviewCloseClickListener implements View.OnClickListener {
	final PosterPreviewActivity activity;

	PosterPreviewCloseClickListener(final PosterPreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
