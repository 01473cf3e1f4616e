/*
 * Closes the signature editor without returning a result: it hides the keyboard tied to the
 * activity's signature field, then finishes the activity.
 */
package com.elnenia.ui.usercenter.data.profile.activity;

import android.view.View;

import com.elnenia.base.util.KeyboardUtil;

/**
 * 取消的点击监听器
 */
final class CancelClickListener implements View.OnClickListener {

	/**
	 * 上级Activity
	 */
	final ProfileEditSignatureActivity activity;
	
	/**
	 * 构造函数
	 */
	CancelClickListener(ProfileEditSignatureActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// 隐藏键盘
		KeyboardUtil.hideKeyboard(activity.signatureEdit);
		// 结束当前activity
		activity.finish();
	}
	
}
