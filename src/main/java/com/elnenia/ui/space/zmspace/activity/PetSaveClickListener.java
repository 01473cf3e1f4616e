/*
 * Saves the pet edit screen. For theme 10 or 14 it returns the trimmed input as "newinfo" with
 * result code 111 or 222, hides the soft keyboard and finishes. Other themes leave the screen
 * open.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class PetSaveClickListener implements View.OnClickListener {
	final PerfectModifyPetActivity activity;

	PetSaveClickListener(final PerfectModifyPetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		InputMethodManager imm;
		// The two cases differ only in the result code. For example, theme 14 returns 222, and "
		// cat " is sent as "cat".
		switch (activity.theme) {
		case 10:
			intent = new Intent();
			intent.putExtra("newinfo", activity.inputText.getText().toString()
					.trim());
			activity.setResult(111, intent);
			imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(activity.getCurrentFocus()
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			activity.finish();
			break;
		case 14:
			intent = new Intent();
			intent.putExtra("newinfo", activity.inputText.getText().toString()
					.trim());
			activity.setResult(222, intent);
			imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(activity.getCurrentFocus()
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			activity.finish();
			break;
		default:
			break;
		}
	}
}
