/*
 * Saves the couple edit screen. For themes 10, 11 and 12 it returns the trimmed input as the
 * "newinfo" extra with result code 100, 101 or 102, hides the soft keyboard and finishes. Any
 * other theme does nothing and leaves the screen open.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class CoupleSaveClickListener implements View.OnClickListener {
	final PerfectModifyCoupleActivity activity;

	CoupleSaveClickListener(final PerfectModifyCoupleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		InputMethodManager imm;
		// The cases differ only in the result code, which is the theme plus 90. For example, theme
		// 11 returns 101, and "  tea " is sent as "tea".
		switch (activity.theme) {
		case 10:
			intent = new Intent();
			intent.putExtra("newinfo", activity.inputText.getText().toString()
					.trim());
			activity.setResult(100, intent);
			imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(activity.getCurrentFocus()
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			// The result is set before finish so that it is delivered when the activity closes.
			activity.finish();
			break;
		case 11:
			intent = new Intent();
			intent.putExtra("newinfo", activity.inputText.getText().toString()
					.trim());
			activity.setResult(101, intent);
			imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(activity.getCurrentFocus()
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			activity.finish();
			break;
		case 12:
			intent = new Intent();
			intent.putExtra("newinfo", activity.inputText.getText().toString()
					.trim());
			activity.setResult(102, intent);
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
