/*
 * Sends a PUT that changes the current user's nickname, authorised by the caller's X-Access-Token,
 * with the name as the only body field. When items[0] confirms the change, the new name is copied
 * into the cached profile. request keeps the nickname in a field because handleSuccess has no
 * other way to learn the value that was sent.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.log.Logger;
import com.elnenia.data.cache.ProfileCache;
import com.elnenia.data.model.UserInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 修改昵称
 */
public final class ChangeNicknameProtocol extends ProtocolHandlerBase {
	private boolean done = false;
	/**
	 * Value from the last request call; handleSuccess writes it into the cached profile.
	 */
	private String nickname;

	public ChangeNicknameProtocol(Context context, ApiConfig callback) {
		super(context, callback);
	}

	/**
	 * 修改昵称
	 */
	public final void request(String nickname, String accessToken) {
		this.nickname = nickname;
		this.path = "user/own/nickname";
		HttpRequest request = new HttpRequest(this.baseUrl + this.path);
		request.setMethod(HttpMethod.PUT);
		// 使用调用方给出的token
		request.addHeader("X-Access-Token", accessToken);
		JSONObject body = new JSONObject();
		try {
			body.put("nickname", nickname);
		} catch (Exception e) {
			Logger.getLogger("ChangeNicknameProtocol").error(e.getMessage(), e);
		}
		request.setBody(body.toString());
		setRequest(request);
		this.state = 77;// 自定义状态
		this.dataStore.submitRequest(this);
	}

	@Override
	public final boolean parseSuccess() {
		try {
			if (this.resultCode == 0 && !this.responseJson.isNull("items")) {
				JSONArray items = this.responseJson.getJSONArray("items");
				if (items != null && items.length() > 0) {
					this.done = items.getBoolean(0);
				}
			}
		} catch (Exception e) {
			Logger.getLogger("ChangeNicknameProtocol").error("接收到的数据包:<" + this.responseBody + ">", e);
		}
		return this.done;
	}

	@Override
	public final void handleSuccess() {
		// With no current profile in ProfileCache the update is skipped. Only the display name of
		// the cached object changes.
		UserInfo profile = ProfileCache.getInstance(this.context).getCurrentProfile();
		if (profile != null) {
			profile.setDisplayName(this.nickname);
		}
	}
}
