/*
 * Close handler for the reputation data editor. It hides the keyboard from inputField and
 * finishes, leaving the shared reputationData and resultText unchanged.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.view.View;

import com.elnenia.base.util.KeyboardUtil;

final class ReputationDataEditCloseClickListener implements View.OnClickListener {
	final ReputationDataEditActivity activity;

	ReputationDataEditCloseClickListener(final ReputationDataEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		KeyboardUtil.hideKeyboard(activity.inputField);
		activity.finish();
	}
}
