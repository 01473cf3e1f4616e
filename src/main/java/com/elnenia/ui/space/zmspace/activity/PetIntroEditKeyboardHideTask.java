/*
 * Timer task that, when it runs, shows the soft keyboard for the pet intro edit screen's inputEdit
 * field.
 */
package com.elnenia.ui.space.zmspace.activity;

import com.elnenia.base.util.KeyboardUtil;

import java.util.TimerTask;

final class PetIntroEditKeyboardHideTask extends TimerTask {

	final PetIntroEditActivity activity;

	PetIntroEditKeyboardHideTask(final PetIntroEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		KeyboardUtil.showKeyboard(activity.inputEdit);
	}
}
