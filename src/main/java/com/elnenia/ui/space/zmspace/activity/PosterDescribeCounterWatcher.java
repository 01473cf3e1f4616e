/*
 * After each edit, updates the description editor's counter with the message_remain_count text,
 * filled in with 16 minus the text length.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.elnenia.R;

final class PosterDescribeCounterWatcher implements TextWatcher {
	final PosterDescribeEditActivity activity;

	PosterDescribeCounterWatcher(final PosterDescribeEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// For example, 5 characters fill the template with 11, and an empty field fills it with
		// 16.
		activity.countText.setText(String.format(
				activity.getString(R.string.message_remain_count),
				16 - s.length()));
	}
}
