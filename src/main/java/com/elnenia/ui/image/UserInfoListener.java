package com.elnenia.ui.image;

import com.elnenia.data.model.UserInfo;

/**
 * A user's info fetched by CardLoader; isMyself is true for the signed-in user.
 */
public interface UserInfoListener {
	void onUserInfo(UserInfo userInfo, boolean isMyself);
}
