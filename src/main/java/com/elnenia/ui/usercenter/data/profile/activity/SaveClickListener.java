/*
 * Saves the edited signature. On click it hides the keyboard and trims the field's text. If
 * nothing is left, it shows a prompt; otherwise it returns the text to the caller under the
 * "content" extra with RESULT_OK and finishes.
 */
package com.elnenia.ui.usercenter.data.profile.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.elnenia.R;
import com.elnenia.base.util.KeyboardUtil;
import com.elnenia.ui.common.view.ToastUtil;

/**
 * 保存的点击监听器
 */
final class SaveClickListener implements View.OnClickListener {
	
	/**
	 * 上级Activity
	 */
	final ProfileEditSignatureActivity activity;
	
	/**
	 * 构造函数
	 */
	SaveClickListener(ProfileEditSignatureActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// 隐藏键盘
		KeyboardUtil.hideKeyboard(activity.signatureEdit);
		// 获取内容
		String content = activity.signatureEdit.getText().toString().trim();
		// 如果为空
		if (TextUtils.isEmpty(content)) {
			// 提示内容为空
			ToastUtil.show(activity.getApplicationContext(), R.string.signature_please_input);
			// Whitespace-only input is empty after trim, so the activity stays open and no result
			// is set.
			return;
		}
		// 构造Intent
		Intent intent = new Intent();
		intent.putExtra("content", content);
		// 给设置result
		activity.setResult(Activity.RESULT_OK, intent);
		// 结束当前Activity
		activity.finish();
	}
	
}
