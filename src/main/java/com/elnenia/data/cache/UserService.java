/*
 * Singleton entry point for account actions. Most methods build a protocol with the caller's
 * callback and send it. The rest update local session state through AccountManager, ProfileCache,
 * ContactManager and PushManager. onUserChanged with null, logoutLocal and clearSession share the
 * same three sign-out steps: login success false, token type 2 and an empty access token.
 */
package com.elnenia.data.cache;

import android.content.Context;
import android.text.TextUtils;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.log.Logger;
import com.elnenia.base.protocol.BindAccountProtocol;
import com.elnenia.base.protocol.ChangeNicknameProtocol;
import com.elnenia.base.protocol.ChangePasswordProtocol;
import com.elnenia.base.protocol.CheckCodeProtocol;
import com.elnenia.base.protocol.LoginProtocol;
import com.elnenia.base.protocol.LogoutProtocol;
import com.elnenia.base.protocol.ModifyProfileProtocol;
import com.elnenia.base.protocol.RegisterProtocol;
import com.elnenia.base.protocol.RegisterSmsProtocol;
import com.elnenia.base.protocol.ResetPasswordProtocol;
import com.elnenia.base.protocol.ResetRequestProtocol;
import com.elnenia.base.protocol.UserInfoProtocol;
import com.elnenia.data.model.ClientInfo;
import com.elnenia.data.model.LoginResult;

public final class UserService extends BaseStore {
	
	private static UserService instance = null;

	private UserService(Context context) {
		
	}
	
	public static UserService getInstance(Context context) {
		if (instance == null) {
			instance = new UserService(context);
		}
		return instance;
	}

	/**
	 * Ignores a null result or one without a token, so such a result never overwrites the saved
	 * profile or session.
	 */
	public final void saveUser(final LoginResult model) {
		if (model == null || TextUtils.isEmpty(model.getToken()))
			return;
		ProfileCache.getInstance(context).saveProfile(model);
		AccountManager.getInstance(context).saveSession(model, false);
	}

	/**
	 * Only the user name is logged, not the password.
	 */
	public final void login(String user, String password, String runTime,
			ApiConfig callback) {
		Logger.getLogger("LoginService").info("user:" + user);

		new LoginProtocol(context, callback).request(user, password, runTime);
	}
	
	/**
	 * Push state is reset first on every change. A non-null result saves profile and session, and
	 * an incomplete one registers contact sync callbacks for types 1 and 2. Null marks the user as
	 * logged out.
	 */
	public final void onUserChanged(final LoginResult model) {
		PushManager.getInstance(context).reset();
		if (model != null) {
			ProfileCache.getInstance(context).saveProfile(model);
			AccountManager.getInstance(context).saveSession(model, false);
			if (!model.isComplete()) {
				ContactManager.getInstance(context).register(1, new ContactSyncCallback());
				ContactManager.getInstance(context).register(2, new ContactSyncCallback());
			}
		} else {
			AccountManager.getInstance(context).setLoginSuccess(false);
			AccountManager.getInstance(context).setAccessTokenType(2);
			AccountManager.getInstance(context).setAccessToken("");
		}
	}
	
	public final void logoutLocal() {
		AccountManager.getInstance(context).setLoginSuccess(false);
		AccountManager.getInstance(context).setAccessTokenType(2);
		AccountManager.getInstance(context).setAccessToken("");
	}
	
	/**
	 * Only sends the logout request; local session state is left to logoutLocal or clearSession.
	 */
	public final void logout(ApiConfig callback) {
		new LogoutProtocol(context, callback).requestLogout();
	}

	/**
	 * Besides the sign-out steps, it clears the account name, contacts and push state, then
	 * requests user info with ClearCacheListener, whose response handling checks only state 67.
	 */
	public final void clearSession() {
		AccountManager.getInstance(context).updateAccountName("");
		AccountManager.getInstance(context).setLoginSuccess(false);
		AccountManager.getInstance(context).setAccessTokenType(2);
		AccountManager.getInstance(context).setAccessToken("");
		ContactManager.getInstance(context).clear();
		PushManager.getInstance(context).reset();
		fetchUserInfo(new ClearCacheListener());

	}
	
	public final void register(String phone, String code, String runTime, ApiConfig callback) {
		new RegisterProtocol(context, callback).request(phone, code, runTime);
	}
	
	public final void sendCode(String phone, ApiConfig callback) {
		new RegisterSmsProtocol(context, callback).requestSmsCode(phone);
	}
	
	public final void checkCode(String code, ApiConfig callback) {
		new CheckCodeProtocol(context, callback).request(code);
	}
	
	public final void bindAccount(String accessToken, String account, ApiConfig callback) {
		new BindAccountProtocol(context, callback).bind(accessToken, account);
	}
	
	public final void unbindAccount(String accessToken, String account, ApiConfig callback) {
		new BindAccountProtocol(context, callback).unbind(accessToken, account);
	}
	
	public final void requestReset(String account, ApiConfig callback) {
		new ResetRequestProtocol(context, callback).request(account);
	}
	
	public final void changeNickname(String nickname, String accessToken, ApiConfig callback) {
		new ChangeNicknameProtocol(context, callback).request(nickname, accessToken);
	}
	
	public final void changePassword(String accessToken, String newPassword, String oldPassword, ApiConfig callback) {
		new ChangePasswordProtocol(context, callback).request(accessToken, newPassword, oldPassword);
	}
	
	public final void resetPassword(String phone, String newPassword, String code, ApiConfig callback) {
		new ResetPasswordProtocol(context, callback).request(phone, newPassword, code);
	}
	
	public final void modifyProfile(String param, String accessToken, ApiConfig callback) {
		new ModifyProfileProtocol(context, callback).request(param, accessToken);
	}
	
	/**
	 * Device info is built from AppConfig on each call and sent with the request.
	 */
	public final void fetchUserInfo(ApiConfig callback) {
		ClientInfo info = AppConfig.getInstance(context).buildDeviceInfo();
		new UserInfoProtocol(context, callback).request(info);
	}
}
