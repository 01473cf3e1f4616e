/*
 * Opens the keyboard on the activity's signature field whenever any message arrives; the message
 * contents are never read, so only its timing matters.
 */
package com.elnenia.ui.usercenter.data.profile.activity;

import android.os.Handler;
import android.os.Message;

import com.elnenia.base.util.KeyboardUtil;

/**
 * 处理逻辑的Handler
 */
final class SignatureHandler extends Handler {

	/**
	 * 上级Activity
	 */
	final ProfileEditSignatureActivity activity;
	
	/**
	 * 构造函数
	 */
	SignatureHandler(ProfileEditSignatureActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// 显示键盘
		KeyboardUtil.showKeyboard(activity.signatureEdit);
	}
	
}
