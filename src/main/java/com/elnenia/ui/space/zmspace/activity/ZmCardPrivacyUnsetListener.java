/*
 * Switch handler on ZmCardPrivacySetActivity that sends the new state for spaceSetting through
 * DataManager.setReply. Each call passes a PrivacyEnableCallback built with the activity and the
 * same boolean.
 */
package com.elnenia.ui.space.zmspace.activity;

import com.elnenia.data.cache.DataManager;
import com.elnenia.ui.common.view.SlideCheckChangeListener;

/**
 * 隐私开关切换后提交设置（开启为2，关闭为1）
 * @see ZmCardPrivacySetActivity
 *
 */
final class ZmCardPrivacyUnsetListener implements SlideCheckChangeListener {
	final ZmCardPrivacySetActivity activity;
	/**
	 * 构造函数
	 */
	ZmCardPrivacyUnsetListener(ZmCardPrivacySetActivity ac){
		activity = ac;
	}
	
	@Override
	public void onCheckedChanged(boolean enable) {
		// Uses the same 2 and 1 mapping as ZmCardPrivacySetListener, but goes through setReply
		// with PrivacyEnableCallback.
		if (enable) {
			// Each toggle sends exactly one request, and no view changes here before the reply
			// arrives.
			DataManager.getInstance(activity.getApplicationContext())
				.setReply(activity.spaceSetting, 2, 
						new PrivacyEnableCallback(activity, true));
		} else {
			DataManager.getInstance(activity.getApplicationContext())
				.setReply(activity.spaceSetting, 1, 
						new PrivacyEnableCallback(activity, false));
		}
	}
}
