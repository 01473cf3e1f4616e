/*
 * Sends a POST that binds or unbinds an account for the caller-supplied access token, then reads
 * back one boolean. bind and unbind build the same request: a JSON body holding only "account",
 * plus an X-Access-Token header. They differ only in the path and in the state value set before
 * the handler goes to dataStore. handleSuccess is empty, so nothing local changes afterwards.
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
 * 绑定或解绑账号（第三方或手机号）
 */
public final class BindAccountProtocol extends ProtocolHandlerBase {
	/**
	 * Outcome from items[0]; on a fresh handler it stays false on a non-zero resultCode, missing
	 * items or an empty array.
	 */
	private boolean done = false;

	public BindAccountProtocol(Context context, ApiConfig callback) {
		super(context, callback);
	}

	/**
	 * 绑定账号
	 */
	public final void bind(String accessToken, String account) {
		this.path = "user/bind";
		HttpRequest request = new HttpRequest(this.baseUrl + this.path);
		request.setMethod(HttpMethod.POST);
		// 使用调用方给出的token
		request.addHeader("X-Access-Token", accessToken);
		JSONObject body = new JSONObject();
		try {
			body.put("account", account);
		} catch (Exception e) {
			Logger.getLogger("BindAccountProtocol").error(e.getMessage(), e);
		}
		request.setBody(body.toString());
		setRequest(request);
		this.state = 72;// 自定义状态
		this.dataStore.submitRequest(this);
	}

	/**
	 * 解绑账号
	 */
	public final void unbind(String accessToken, String account) {
		this.path = "user/unbind";
		HttpRequest request = new HttpRequest(this.baseUrl + this.path);
		request.setMethod(HttpMethod.POST);
		// 使用调用方给出的token
		request.addHeader("X-Access-Token", accessToken);
		JSONObject body = new JSONObject();
		try {
			body.put("account", account);
		} catch (Exception e) {
			Logger.getLogger("BindAccountProtocol").error(e.getMessage(), e);
		}
		request.setBody(body.toString());
		setRequest(request);
		this.state = 73;// 自定义状态
		this.dataStore.submitRequest(this);
	}

	@Override
	public final boolean parseSuccess() {
		try {
			// Anything thrown while reading, such as a non-boolean items[0] or a null
			// responseJson, is logged with the raw response body and leaves done as it was.
			if (this.resultCode == 0 && !this.responseJson.isNull("items")) {
				JSONArray items = this.responseJson.getJSONArray("items");
				if (items != null && items.length() > 0) {
					this.done = items.getBoolean(0);
				}
			}
		} catch (Exception e) {
			Logger.getLogger("BindAccountProtocol").error("接收到的数据包:<" + this.responseBody + ">", e);
		}
		return this.done;
	}

	@Override
	public final void handleSuccess() {
	}
}
