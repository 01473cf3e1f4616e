/*
 * Refreshes the reputation editor's counter on each change, showing maxLength minus the length of
 * the field's full, untrimmed text.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class ReputationDataCounterWatcher implements TextWatcher {

	final ReputationDataEditActivity activity;

	ReputationDataCounterWatcher(final ReputationDataEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Counts the whole field text, as the length filter does: maxLength 20 with "  ab " shows 15.
		final String contentString = activity.inputField.getText()
				.toString();
		// Leading and trailing spaces count here, even though the save handler trims them before
		// storing.
		activity.counterView.setText(new StringBuilder()
				.append(activity.maxLength
						- contentString.length()).toString());
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
