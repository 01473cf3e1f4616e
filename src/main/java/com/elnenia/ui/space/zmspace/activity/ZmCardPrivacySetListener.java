/*
 * Switch handler that sends the new privacy state for spaceSetting through DataManager.setPrivacy.
 * Each call passes a PrivacyDisableCallback built with the activity and the same boolean the
 * switch reported.
 */
package com.elnenia.ui.space.zmspace.activity;

import com.elnenia.data.cache.DataManager;
import com.elnenia.ui.common.view.SlideCheckChangeListener;

/**
 * 隐私开关切换后提交设置（开启为2，关闭为1）
 * @see ZmCardPrivacySetActivity
 *
 */
final class ZmCardPrivacySetListener implements SlideCheckChangeListener {
	final ZmCardPrivacySetActivity activity;
	/**
	 * 构造函数
	 */
	ZmCardPrivacySetListener(ZmCardPrivacySetActivity ac){
		activity = ac;
	}
	
	@Override
	public void onCheckedChanged(boolean enable) {
		// Each toggle sends exactly one request, and no view changes here before the reply
		// arrives.
		if (enable) {
			DataManager.getInstance(activity.getApplicationContext())
				.setPrivacy(activity.spaceSetting, 2, 
						new PrivacyDisableCallback(activity, true));
		} else {
			DataManager.getInstance(activity.getApplicationContext())
				.setPrivacy(activity.spaceSetting, 1, 
						new PrivacyDisableCallback(activity, false));
		}
	}
}
