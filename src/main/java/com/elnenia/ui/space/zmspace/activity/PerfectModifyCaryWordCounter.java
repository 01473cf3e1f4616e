/*
 * Text watcher that shows how many characters remain, maxLength minus the current length, in the
 * activity's count view on every change.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 计数器
 */
final class PerfectModifyCaryWordCounter implements TextWatcher {
	
	final PerfectModifyCaryActivity activity;
	
	PerfectModifyCaryWordCounter(PerfectModifyCaryActivity activity) {
		this.activity = activity;
	}

	public void afterTextChanged(Editable s) {

	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		int len = s.length();
		// The count goes negative past the limit: with maxLength 140 and 150 characters typed, it
		// shows -10.
		activity.countText.setText(Integer.toString(activity.maxLength - len));
	}
}
