/*
 * Keeps the remaining-count label in step with the signature field: after each edit it writes 140
 * minus the current text length into the activity's counter view.
 */
package com.elnenia.ui.usercenter.data.profile.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 计数监听器
 */
final class SignatureCounterWatcher implements TextWatcher {
	
	/**
	 * 上级Activity
	 */
	final ProfileEditSignatureActivity activity;
	
	/**
	 * 构造函数
	 */
	SignatureCounterWatcher(ProfileEditSignatureActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
	
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}
	
	@Override
	public final void afterTextChanged(Editable s) {
		// 最多140个字
		activity.countView.setText(String.format("还可以输入%s个字", 140 - s.length()));
	}
	
}
