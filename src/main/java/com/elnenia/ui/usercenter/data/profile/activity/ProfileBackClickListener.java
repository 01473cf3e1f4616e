/*
 * Holds the MyProfileActivity passed in and finishes it on every click, with no result set.
 */
package com.elnenia.ui.usercenter.data.profile.activity;

import android.view.View;

/**
 * 返回的点击监听器：关闭详细资料页面
 */
final class ProfileBackClickListener implements View.OnClickListener {

	/**
	 * 上级Activity
	 */
	final MyProfileActivity activity;

	/**
	 * 构造函数
	 */
	ProfileBackClickListener(MyProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// 结束当前activity
		activity.finish();
	}

}
