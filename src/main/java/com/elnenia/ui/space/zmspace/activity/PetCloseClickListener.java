/*
 * Close handler for the pet edit screen. It hides the soft keyboard from the focused window and
 * finishes the activity without setting any result, unlike the save handler.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class PetCloseClickListener implements View.OnClickListener {
	final PerfectModifyPetActivity activity;

	PetCloseClickListener(final PerfectModifyPetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.getCurrentFocus()
				.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		activity.finish();
	}
}
