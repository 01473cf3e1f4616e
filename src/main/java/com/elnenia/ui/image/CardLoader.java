/*
 * Both loadCard forms go through request. It fetches the user with GetUserInfoProtocol and calls
 * the UserInfoListener only when both the request and the server result succeed; any failure ends
 * in a toast with no listener call. A loading dialog shows during the request only if the context
 * is a BaseActivity. The first form's listener opens PersonalDataActivity with the fetched id,
 * whether that user is the logged-in one, and the passed friend flag.
 */
package com.elnenia.ui.image;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.elnenia.R;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.protocol.GetUserInfoProtocol;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.cache.AccountManager;
import com.elnenia.data.model.UserInfo;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.usercenter.activity.PersonalDataActivity;

/**
 * 打开用户名片：按用户id读取用户信息（GET user/{id}/info，期间显示加载框），
 * 然后打开个人资料界面，或把信息交给 UserInfoListener。
 */
public class CardLoader {
	private final Context context;

	public CardLoader(Context context) {
		this.context = context;
	}

	/** Opens the user's personal data screen; isMyfriend is passed on to it. */
	public void loadCard(final long userId, final boolean isMyfriend) {
		request(userId, new UserInfoListener() {
			@Override
			public void onUserInfo(UserInfo userInfo, boolean isMyself) {
				Intent intent = new Intent(context, PersonalDataActivity.class);
				// Uses the id from the fetched info, not the requested userId.
				intent.putExtra("userId", userInfo.getUserId());
				intent.putExtra("isMyself", isMyself);
				intent.putExtra("isMyfriend", isMyfriend);
				context.startActivity(intent);
			}
		});
	}

	/** Hands the fetched user to the listener instead of opening a screen. */
	public void loadCard(long userId, UserInfoListener listener) {
		request(userId, listener);
	}

	private void request(final long userId, final UserInfoListener listener) {
		GetUserInfoProtocol protocol = new GetUserInfoProtocol(context, new ApiConfig() {
			@Override
			public void onRequestStart(ProtocolHandlerBase p) {
				// Any other Context, such as an application context, runs the request with no
				// dialog.
				if (context instanceof BaseActivity) {
					((BaseActivity) context).showProgressById(null, R.string.zm_loading_doing);
				}
			}

			@Override
			public void onResponse(ProtocolHandlerBase p) {
				if (context instanceof BaseActivity) {
					((BaseActivity) context).dismissProgress();
				}
				// A failed request gets the server-busy toast, and a request the server refuses
				// gets the server's own message.
				if (!p.isRequestOk()) {
					ToastUtil.show(context, R.string.zm_serverbusy, Toast.LENGTH_SHORT);
				} else if (!p.isResultOk()) {
					ToastUtil.show(context, p.getResultMessage());
				} else {
					UserInfo info = ((GetUserInfoProtocol) p).getUserInfo();
					// Logged-out users never count as themselves. Example: logged in as 42 and
					// opening 42 gives true, and logged out it gives false.
					boolean isMyself = AccountManager.getInstance(context).isLoggedIn()
							&& AccountManager.getInstance(context).getUserId() == info.getUserId();
					listener.onUserInfo(info, isMyself);
				}
			}
		});
		// The callback is wired before this call, so onRequestStart can show the dialog as soon as
		// the request begins.
		protocol.loadUserInfo(userId);
	}
}
