/*
 * Handles the back button of the cary edit screen. It returns the trimmed input as the "backinfo"
 * extra with a result code chosen by the activity's theme, hides the soft keyboard and finishes.
 * Themes 11, 22 and 33 map to results 103, 104 and 105. Any other theme sets no result and leaves
 * the screen open.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class CaryBackClickListener implements View.OnClickListener {
	final PerfectModifyCaryActivity activity;

	CaryBackClickListener(final PerfectModifyCaryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		InputMethodManager imm;
		// The three cases differ only in the result code. For example, theme 22 returns 104, and
		// the text "  ab " is sent as "ab".
		switch (activity.theme) {
		case 11:
			intent = new Intent();
			intent.putExtra("backinfo", activity.inputText.getText().toString()
					.trim());
			activity.setResult(103, intent);
			imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(activity.getCurrentFocus()
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			activity.finish();
			break;
		case 22:
			intent = new Intent();
			intent.putExtra("backinfo", activity.inputText.getText().toString()
					.trim());
			activity.setResult(104, intent);
			imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(activity.getCurrentFocus()
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			activity.finish();
			break;
		case 33:
			intent = new Intent();
			intent.putExtra("backinfo", activity.inputText.getText().toString()
					.trim());
			activity.setResult(105, intent);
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
