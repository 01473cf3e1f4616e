/*
 * Logs a user in. request POSTs account, password and runTime as a JSON body to user/login, and
 * parseSuccess builds a LoginResult from the first element of items. handleSuccess passes that
 * result to UserService.onUserChanged. getResponse gives callers the same object and stays null
 * until a reply parses.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.log.Logger;
import com.elnenia.data.cache.UserService;
import com.elnenia.data.model.LoginResult;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 用户登录
 */
public final class LoginProtocol extends ProtocolHandlerBase {
	/**
	 * Filled only by parseSuccess; handleSuccess passes it on as it stands.
	 */
	private LoginResult response = null;

	public LoginProtocol(Context context, ApiConfig callback) {
		super(context, callback);
	}

	/**
	 * 登录
	 * 
	 * @param user 账户名
	 * @param password 密码
	 * @param runTime 登录方式（自动登录为"auto"）
	 */
	public final void request(String user, String password, String runTime) {
		this.path = "user/login";
		HttpRequest request = new HttpRequest(this.baseUrl + this.path);
		request.setMethod(HttpMethod.POST);
		JSONObject body = new JSONObject();
		// A failed put is only logged; the body is still sent with whichever fields were added.
		try {
			body.put("account", user);
			body.put("password", password);
			body.put("runTime", runTime);
		} catch (Exception e) {
			Logger.getLogger("LoginProtocol").error(e.getMessage(), e);
		}
		request.setBody(body.toString());
		setRequest(request);
		this.state = 67;// 自定义状态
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
					// Success needs code 0, a non-empty items array and a non-null result from
					// LoginResult.fromJson. Any other case, or an exception while reading, returns
					// false.
					return this.response != null;
				}
			}
		} catch (Exception e) {
			Logger.getLogger("LoginProtocol").error("接收到的数据包:<" + this.responseBody + ">", e);
		}
		return false;
	}

	@Override
	public final void handleSuccess() {
		// 保存token、账户和用户资料
		UserService.getInstance(this.context).onUserChanged(this.response);
	}
}
