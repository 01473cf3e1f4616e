/*
 * Sends a PUT that replaces the user's password, authorised by the caller's access token, and
 * takes a boolean outcome from items[0]; nothing is updated locally after success.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.log.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 修改密码
 */
public final class ChangePasswordProtocol extends ProtocolHandlerBase {
	private boolean done = false;

	public ChangePasswordProtocol(Context context, ApiConfig callback) {
		super(context, callback);
	}

	/**
	 * 修改密码
	 */
	public final void request(String accessToken, String newPassword, String oldPassword) {
		// The parameters come as accessToken, newPassword, oldPassword, so the new password is the
		// second argument. For example, request(token, "b2", "a1") sends oldPassword a1 and
		// newPassword b2.
		this.path = "user/own/password";
		HttpRequest request = new HttpRequest(this.baseUrl + this.path);
		request.setMethod(HttpMethod.PUT);
		// 使用调用方给出的token
		request.addHeader("X-Access-Token", accessToken);
		JSONObject body = new JSONObject();
		try {
			body.put("oldPassword", oldPassword);
			body.put("newPassword", newPassword);
		} catch (Exception e) {
			Logger.getLogger("ChangePasswordProtocol").error(e.getMessage(), e);
		}
		request.setBody(body.toString());
		setRequest(request);
		this.state = 78;// 自定义状态
		this.dataStore.submitRequest(this);
	}

	@Override
	public final boolean parseSuccess() {
		try {
			// A false from the server and a malformed response both make parseSuccess return
			// false.
			if (this.resultCode == 0 && !this.responseJson.isNull("items")) {
				JSONArray items = this.responseJson.getJSONArray("items");
				if (items != null && items.length() > 0) {
					this.done = items.getBoolean(0);
				}
			}
		} catch (Exception e) {
			Logger.getLogger("ChangePasswordProtocol").error("接收到的数据包:<" + this.responseBody + ">", e);
		}
		return this.done;
	}

	@Override
	public final void handleSuccess() {
	}
}
