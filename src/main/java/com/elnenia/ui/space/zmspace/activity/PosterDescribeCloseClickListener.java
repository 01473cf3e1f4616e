/*
 * Close handler for the poster description editor. It hides the keyboard from describeEdit and
 * finishes without setting a result, so no description is returned.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.view.View;

import com.elnenia.base.util.KeyboardUtil;

final class PosterDescribeCloseClickListener implements
		View.OnClickListener {
	final PosterDescribeEditActivity activity;

	PosterDescribeCloseClickListener(final PosterDescribeEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		KeyboardUtil.hideKeyboard(activity.describeEdit);
		activity.finish();
	}
}
