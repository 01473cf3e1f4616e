/*
 * Registers this device by posting its client info as JSON and reads back a login result for the
 * auto-created user. parseSuccess keeps the first items entry as a LoginResult, getResponse
 * exposes it, and handleSuccess passes it to UserService.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.log.Logger;
import com.elnenia.data.cache.UserService;
import com.elnenia.data.model.ClientInfo;
import com.elnenia.data.model.LoginResult;

import org.json.JSONArray;

/**
 * 上报设备信息（平台、系统、机型、版本、设备号），服务器返回自动注册的（游客）用户
 */
public final class UserInfoProtocol extends ProtocolHandlerBase {
	/**
	 * Holds the last value LoginResult.fromJson returned, and is null before that.
	 */
	private LoginResult response = null;

	public UserInfoProtocol(Context context, ApiConfig callback) {
		super(context, callback);
	}

	/**
	 * 上报设备信息
	 * 
	 * @param clientInfo 设备信息
	 */
	public final void request(ClientInfo clientInfo) {
		this.path = "user/device";
		HttpRequest request = new HttpRequest(this.baseUrl + this.path);
		request.setMethod(HttpMethod.POST);
		// Serialization goes through the shared GsonHolder instance, not a per-class one.
		request.setBody(GsonHolder.gson.toJson(clientInfo));
		setRequest(request);
		this.state = 85;// 自定义状态
		this.dataStore.submitRequest(this);
	}

	public final LoginResult getResponse() {
		return this.response;
	}

	@Override
	public final boolean parseSuccess() {
		try {
			if (this.resultCode == 0 && !this.responseJson.isNull("items")) {
				JSONArray items = this.responseJson.getJSONArray("items");
				if (items != null && items.length() > 0) {
					this.response = LoginResult.fromJson(items.getJSONObject(0));
					// A null from LoginResult.fromJson makes the parse fail even with result code
					// 0.
					return this.response != null;
				}
			}
		} catch (Exception e) {
			Logger.getLogger("UserInfoProtocol").error("接收到的数据包:<" + this.responseBody + ">", e);
		}
		return false;
	}

	@Override
	public final void handleSuccess() {
		// 保存自动注册用户的token和账户（token为空时不保存）
		UserService.getInstance(this.context).saveUser(this.response);
	}
}
