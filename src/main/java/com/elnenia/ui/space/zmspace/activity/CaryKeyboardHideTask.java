/*
 * Timer task that, when it runs, shows the soft keyboard for the cary edit screen's inputText
 * field through KeyboardUtil.
 */
package com.elnenia.ui.space.zmspace.activity;

import com.elnenia.base.util.KeyboardUtil;

import java.util.TimerTask;

final class CaryKeyboardHideTask extends TimerTask {

	final PerfectModifyCaryActivity activity;

	CaryKeyboardHideTask(final PerfectModifyCaryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		KeyboardUtil.showKeyboard(activity.inputText);
	}
}
