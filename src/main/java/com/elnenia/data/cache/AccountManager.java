/*
 * Keeps the signed-in account in preferences. Every getter and setter here reads or writes one
 * PreferenceStore key, so the state outlives the process and is shared by every caller of the
 * single instance. A login goes through saveSession, which stores the token, the account fields
 * and the flags. isLoggedIn and needsLogin then read those keys back, and clearAccessToken or
 * logout reset them. getAccount prefers the profile held by ProfileCache and rebuilds one from
 * stored keys only when that cache returns null.
 */
package com.elnenia.data.cache;

import android.content.Context;
import android.text.TextUtils;

import com.elnenia.base.prefs.PrefKey;
import com.elnenia.base.prefs.PreferenceStore;
import com.elnenia.data.model.LoginResult;
import com.elnenia.data.model.UserInfo;

////////////////////////////////////////////////////////////////////////
// 账户管理类 
////////////////////////////////////////////////////////////////////////
public final class AccountManager extends BaseStore {

	private static AccountManager instance = null;

	private int pendingType = -1;

	private AccountManager(Context context) {
		super();
	}

	/**
	 * Lazily builds the one instance; the context argument matters only on the first call, and
	 * later calls ignore it.
	 */
	public static AccountManager getInstance(Context context) {
		if (instance == null)
			instance = new AccountManager(context);
		return instance;
	}

	/**
	 * 初始化
	 */
	public static void initialize() {

	}

	/**
	 * 保存Session
	 */
	public final void saveSession(LoginResult login, boolean firstStartup) {
		// Writes the token, image and name first, then the account fields including the token
		// type, and only then sets the login flag. As a result, isLoggedIn sees a complete set of
		// keys. The LoginResult is passed on to saveAccount as a UserInfo.
		this.setAccessToken(login.getAccessToken());
		this.setImageUrl(login.getImageUrl());
		this.setAccountName(login.getAccountName());

		this.saveAccount(login);
		this.setLoginSuccess(true);
		this.setFirstStartup(firstStartup);
	}

	/**
	 * 保存登录账户信息
	 */
	public final void saveAccount(UserInfo account) {
		// 保存UserId
		this.setUserId(account.getUserId());
		// 保存登录类型
		this.setAccessTokenType(account.getAccessTokenType());

		// 保存其它信息

		String password = account.getPassword();
		PreferenceStore.put(context, PrefKey.ACCOUNT_PASSWORD, password);

		long cityId = account.getCityId();
		PreferenceStore.put(context, PrefKey.ACCOUNT_CITYID, cityId);

		String displayName = account.getDisplayName();
		PreferenceStore.put(context, PrefKey.ACCOUNT_DISPLAYNAME, displayName);

		String gender = account.getGender();
		PreferenceStore.put(context, PrefKey.ACCOUNT_GENDER, gender);

		String zmUserId = account.getZmUserId();
		PreferenceStore.put(context, PrefKey.ACCOUNT_ZMUSER_Id, zmUserId);

		String signature = account.getSignature();
		PreferenceStore.put(context, PrefKey.ACCOUNT_SIGNATURE, signature);

		long registeredTime = account.getRegisteredTime();
		PreferenceStore.put(context, PrefKey.ACCOUNT_REGISTERED_TIME,
				registeredTime);
	}

	/**
	 * 获取登录账户信息
	 */
	public final UserInfo getAccount() {
		// In the fallback path with no cached profile, fields come from stored keys with
		// empty-string or 0 defaults, and a missing registered time becomes the current time.
		UserInfo account = ProfileCache.getInstance(context)
				.getCurrentProfile();
		if (account == null) {
			account = new UserInfo(this.getUserId());
			account.setDisplayName(PreferenceStore.get(context,
					PrefKey.ACCOUNT_DISPLAYNAME, ""));
			account.setCityId(PreferenceStore.get(context,
					PrefKey.ACCOUNT_CITYID, 0L));
			account.setImageUrl(PreferenceStore.get(context,
					PrefKey.ACCOUNT_IMAGE_URL, ""));
			account.setName(this.getAccountName());
			account.setGender(PreferenceStore.get(context,
					PrefKey.ACCOUNT_GENDER, ""));
			account.setZmUserId(PreferenceStore.get(context,
					PrefKey.ACCOUNT_ZMUSER_Id, ""));
			account.setSignature(PreferenceStore.get(context,
					PrefKey.ACCOUNT_SIGNATURE, ""));

			account.setRegisteredTime(PreferenceStore.get(context,
					PrefKey.ACCOUNT_REGISTERED_TIME,
					System.currentTimeMillis()));
		}
		return account;
	}

	/**
	 * 是否需要登录
	 */
	public final boolean needsLogin() {
		// The token type key defaults to 2, so a device that never stored a type needs login. For
		// example, type 1 with token "" also returns true, while type 1 with a non-empty token
		// returns false.
		return PreferenceStore.get(context, PrefKey.ACCESS_TOKEN_TYPE,
				2) == 2
				|| TextUtils.isEmpty(this.getAccessToken());
	}

	/**
	 * 是否已经登录
	 */
	public final boolean isLoggedIn() {

		// Being logged in needs three things: needsLogin is false, the LOGIN_SUCCESS flag set by
		// saveSession is true, and the token is non-empty.
		if (this.needsLogin())
			return false;

		boolean loggedIn = PreferenceStore.get(context, PrefKey.LOGIN_SUCCESS,
				false);
		if (!loggedIn)
			return false;

		return !TextUtils.isEmpty(this.getAccessToken());
	}

	/**
	 * 设置已经登录
	 */
	public final void setLoginSuccess(boolean success) {
		PreferenceStore.put(context, PrefKey.LOGIN_SUCCESS, success);
	}

	/**
	 * 首次启动APP
	 */
	public final boolean isFirstStartup() {
		return PreferenceStore.get(context, PrefKey.APP_FIRSTSTARTUP, true);
	}

	public final void setFirstStartup(boolean firstStartup) {
		PreferenceStore.put(context, PrefKey.APP_FIRSTSTARTUP, firstStartup);
	}

	/**
	 * 登录账号
	 */
	public final String getAccountName() {
		return PreferenceStore.get(context, PrefKey.ACCOUNT_NAME, "");
	}

	private void setAccountName(String accountName) {
		PreferenceStore.put(context, PrefKey.ACCOUNT_NAME, accountName);
	}

	/**
	 * 登录密码
	 */
	public final String getAccountPassword() {
		return PreferenceStore.get(context, PrefKey.ACCOUNT_PASSWORD, "");
	}

	/**
	 * 用户Id
	 */
	public final long getUserId() {
		return PreferenceStore.get(context, PrefKey.ACCOUNT_USERID, (long) 0);
	}

	private void setUserId(long userId) {
		PreferenceStore.put(context, PrefKey.ACCOUNT_USERID, userId);
	}

	/**
	 * 图像
	 */
	public final void setImageUrl(String imageUrl) {
		PreferenceStore.put(context, PrefKey.ACCOUNT_IMAGE_URL, imageUrl);
	}

	/**
	 * 令牌
	 */
	public final String getAccessToken() {
		return PreferenceStore.get(context, PrefKey.ACCESS_TOKEN, "");
	}

	public final void setAccessToken(String accessToken) {
		PreferenceStore.put(context, PrefKey.ACCESS_TOKEN, accessToken);
	}

	/**
	 * 登录类型
	 */
	public final void setAccessTokenType(int accessTokenType) {
		PreferenceStore.put(context, PrefKey.ACCESS_TOKEN_TYPE, accessTokenType);
	}

	public final void updateAccountName(String accountName) {
		this.setAccountName(accountName);
	}

	/**
	 * 清除Token
	 */
	public final void clearAccessToken() {
		// Only drops the token and resets its type to 2, which makes needsLogin true. Unlike
		// logout, it leaves the user id, name and password stored.
		PreferenceStore.put(context, PrefKey.ACCESS_TOKEN_TYPE, 2);
		PreferenceStore.put(context, PrefKey.ACCESS_TOKEN, "");
	}

	/**
	 * 退出
	 */
	public final void logout() {
		// Resets the id, name, password, token, type and login flag. Display name, gender and the
		// other account keys written by saveAccount stay in place.
		this.setUserId(0);
		this.setAccountName("");
		PreferenceStore.put(context, PrefKey.ACCOUNT_PASSWORD, "");
		this.setAccessToken("");
		this.setAccessTokenType(2);
		this.setLoginSuccess(false);
	}

	public final void collectGarbage() {
		System.gc();
	}

	public static void release() {
	}
}
