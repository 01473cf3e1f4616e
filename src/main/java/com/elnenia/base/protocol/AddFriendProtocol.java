/*
 * Sends a bodyless POST to the friend path for the given user id. Success means only resultCode 0,
 * and nothing is cached.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;

/**
 * 加好友（向对方发出好友请求）
 */
public final class AddFriendProtocol extends ProtocolHandlerBase {

	public AddFriendProtocol(Context context, ApiConfig callback) {
		super(context, callback);
	}

	/**
	 * 加好友
	 */
	public final void addFriend(long userId) {
		this.path = "user/own/friend/%d";
		// For userId 42 the path becomes user/own/friend/42.
		HttpRequest request = new HttpRequest(this.baseUrl + String.format(this.path, userId));
		request.setMethod(HttpMethod.POST);
		setRequest(request);
		this.state = 109;// 自定义状态
		this.dataStore.submitRequest(this);
	}

	@Override
	public final boolean parseSuccess() {
		return this.resultCode == 0;
	}

	@Override
	public final void handleSuccess() {
	}
}
