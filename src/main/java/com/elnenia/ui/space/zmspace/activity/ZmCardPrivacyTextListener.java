/*
 * Switch handler for the text-password option. Turning it on shows the password layout. Turning it
 * off either hides and clears an empty field, or asks DataManager to set an empty access password
 * and lets ClearPasswordCallback handle the reply.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.text.TextUtils;
import android.view.View;

import com.elnenia.data.cache.DataManager;
import com.elnenia.ui.common.view.SlideCheckChangeListener;

/**
 * 启用文本密码保护
 * @see ZmCardPrivacySetActivity
 *
 */
final class ZmCardPrivacyTextListener implements SlideCheckChangeListener {
	final ZmCardPrivacySetActivity activity;
	/**
	 * 构造函数
	 */
	ZmCardPrivacyTextListener(ZmCardPrivacySetActivity ac){
		activity = ac;
	}
	
	@Override
	public void onCheckedChanged(boolean enable) {
		if (enable) {
			activity.passwordLayout.setVisibility(View.VISIBLE);
		} else {
			// Whitespace-only text counts as empty, so no request is sent for it.
			if (TextUtils.isEmpty(activity.passwordText.getText().toString().trim())) {
				activity.passwordLayout.setVisibility(View.GONE);
				activity.passwordText.setText("");
			} else {
				// 清除文本密码
				DataManager.getInstance(activity.getApplicationContext())
					.setAccessPassword(activity.spaceSetting, "", new ClearPasswordCallback(this));
			}
		}
	}
}
