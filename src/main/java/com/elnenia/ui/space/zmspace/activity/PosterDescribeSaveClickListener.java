/*
 * Hides the keyboard, then returns the trimmed description to the caller as the "describe" extra
 * with RESULT_OK and finishes. Empty text is returned as an empty string.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elnenia.base.util.KeyboardUtil;

final class PosterDescribeSaveClickListener implements View.OnClickListener {
	final PosterDescribeEditActivity activity;

	PosterDescribeSaveClickListener(final PosterDescribeEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		KeyboardUtil.hideKeyboard(activity.describeEdit);
		final String ds = activity.describeEdit.getText()
				.toString().trim();
		Intent intent = new Intent();
		intent.putExtra("describe", ds);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
