/*
 * Runs as a TimerTask that toggles the soft keyboard. It gets the input-method service through the
 * context of the activity's number input and keeps the manager in the activity's
 * inputMethodManager field.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

final class ActiveSpaceKeyboardShowTask extends TimerTask {

	final ActiveSpaceActivity activity;

	ActiveSpaceKeyboardShowTask(final ActiveSpaceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		final Context context = activity.numberInput.getContext();
		activity.getApplicationContext();
		activity.inputMethodManager = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// With HIDE_NOT_ALWAYS this flips the keyboard state, so a hidden keyboard is shown and a
		// shown one is hidden.
		activity.inputMethodManager.toggleSoftInput(0,
				InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
