package com.elnenia.data.cache;

import android.content.Context;

import com.elnenia.base.prefs.PreferenceStore;

/**
 * 推送通道的状态: the account the push channel is bound to (0 for none). No push service is
 * bundled, so binding is only recorded here.
 */
public final class PushManager extends BaseStore {

	private static final String PUSH_USER_ID = "push_user_id";

	private static PushManager instance = null;

	private PushManager(Context context) {
		super();
	}

	public static PushManager getInstance(Context context) {
		if (instance == null)
			instance = new PushManager(context);
		return instance;
	}

	/**
	 * Binds the push channel to the account now signed in, or unbinds it when nobody is.
	 */
	public final void reset() {
		AccountManager account = AccountManager.getInstance(context);
		long userId = account.isLoggedIn() ? account.getUserId() : 0L;
		PreferenceStore.put(context, PUSH_USER_ID, userId);
	}
}
