package com.elnenia.ui.space.zmspace.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入变化时更新剩余可输入字数
 * @see ZmCardDataEditActivity
 *
 */
final class ZmCardDataEditTextWatcher implements TextWatcher {
	final ZmCardDataEditActivity activity;
	/**
	 * 构造函数
	 */
	ZmCardDataEditTextWatcher(ZmCardDataEditActivity ac){
		activity = ac;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start,
			int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start,
			int before, int count) {
		// Shows maxLength minus the full text length. With maxLength 20 and "ab " typed it shows 17.
		// Longer text gives a negative number.
		activity.countText.setText(
				String.valueOf(activity.maxLength - activity.inputText.getText().toString().length()));
	}
}
