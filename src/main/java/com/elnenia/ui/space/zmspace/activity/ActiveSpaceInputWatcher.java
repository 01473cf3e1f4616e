/*
 * Text watcher for an ActiveSpaceActivity field that makes the activity's submit button clickable
 * once the changed text is non-empty and the activity's number input holds non-blank text.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

final class ActiveSpaceInputWatcher implements TextWatcher {

	final ActiveSpaceActivity activity;

	ActiveSpaceInputWatcher(ActiveSpaceActivity search) {
		super();
		this.activity = search;
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {

		// This only turns clickability on. Clearing the text never makes the button unclickable
		// here.
		if (s.length() > 0) {
			if (!TextUtils.isEmpty(activity.numberInput.getText().toString()
					.trim())) {
				activity.submitButton.setClickable(true);
			}
		}

	}

	public void afterTextChanged(Editable s) {

	}
}
