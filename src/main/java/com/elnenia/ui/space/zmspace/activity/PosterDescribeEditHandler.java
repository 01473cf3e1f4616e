/*
 * Handler that shows the soft keyboard for describeEdit on every message, whatever the message
 * holds. Posting any message to it brings up the keyboard.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.os.Handler;
import android.os.Message;

import com.elnenia.base.util.KeyboardUtil;

final class PosterDescribeEditHandler extends Handler {
	final PosterDescribeEditActivity activity;

	PosterDescribeEditHandler(final PosterDescribeEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		KeyboardUtil.showKeyboard(activity.describeEdit);
	}
}
