/*
 * Opens PersonalDataActivity for the user handed to onUserInfo, marking it on every call as the
 * user's own profile and not a friend; the flag argument is never read.
 */
package com.elnenia.ui.usercenter.mycard;

import android.content.Intent;

import com.elnenia.data.model.UserInfo;
import com.elnenia.ui.image.UserInfoListener;
import com.elnenia.ui.usercenter.activity.PersonalDataActivity;

//跳转到个人资料界面
final class UserInfoClickListener implements UserInfoListener {
	final MyCodeActivity activity;

	UserInfoClickListener(MyCodeActivity activityy) {
		activity = activityy;
	}

	@Override
	public final void onUserInfo(UserInfo userinfo, boolean flag) {
		Intent intent = new Intent(activity, PersonalDataActivity.class);
		intent.putExtra("userId", userinfo.getUserId());
		intent.putExtra("isMyself", true);
		intent.putExtra("isMyfriend", false);
		activity.startActivity(intent);
	}

}
