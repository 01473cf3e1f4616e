/*
 * Text watcher that refreshes the pet screen's counter label on each edit.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class PetCounterWatcher implements TextWatcher {

	final PerfectModifyPetActivity activity;

	PetCounterWatcher(final PerfectModifyPetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Shows maxLength minus the current text length. For example, maxLength 20 with 7
		// characters typed shows 13.
		activity.countText.setText(new StringBuilder().append(activity.maxLength
				- s.length()).toString());
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
