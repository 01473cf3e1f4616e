/*
 * Text watcher for an ActiveSpaceActivity field that makes the activity's submit button clickable
 * once the changed text is non-empty and the code input holds non-blank text.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

final class ActiveSpaceSearchWatcher implements TextWatcher {

	final ActiveSpaceActivity activity;

	ActiveSpaceSearchWatcher(ActiveSpaceActivity search) {
		super();
		this.activity = search;
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {

		// Whitespace-only text passes this length check. The codeInput check trims, so a blank
		// code leaves the button as it was.
		if (s.length() > 0) {
			if (!TextUtils.isEmpty(this.activity.codeInput.getText()
					.toString().trim())) {
				this.activity.submitButton.setClickable(true);
			}
		}

	}

	public void afterTextChanged(Editable s) {

	}

}
