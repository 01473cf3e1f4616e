/*
 * Registers a user by phone number. request POSTs mobileNumber, the SMS code and runTime as JSON
 * to user/register/mobile, and parseSuccess builds a LoginResult from items[0]. handleSuccess
 * hands that result to UserService as the current user, the same way LoginProtocol does.
 * getResponse stays null until a reply parses.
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
 * 手机号注册（使用RegisterSmsProtocol请求到的短信验证码）
 */
public final class RegisterProtocol extends ProtocolHandlerBase {
	private LoginResult response = null;

	public RegisterProtocol(Context context, ApiConfig callback) {
		super(context, callback);
	}

	public final void request(String phone, String code, String runTime) {
		this.path = "user/register/mobile";
		HttpRequest request = new HttpRequest(this.baseUrl + this.path);
		request.setMethod(HttpMethod.POST);
		JSONObject body = new JSONObject();
		// A failed put is only logged; the request is still sent with whichever fields were added.
		try {
			body.put("mobileNumber", phone);
			body.put("code", code);
			body.put("runTime", runTime);
		} catch (Exception e) {
			Logger.getLogger("RegisterProtocol").error(e.getMessage(), e);
		}
		request.setBody(body.toString());
		setRequest(request);
		this.state = 68;// 自定义状态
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
					// Code 0 alone is not enough: items must be non-empty and fromJson must return
					// an object. Otherwise the method falls through to false.
					return this.response != null;
				}
			}
		} catch (Exception e) {
			Logger.getLogger("RegisterProtocol").error("接收到的数据包:<" + this.responseBody + ">", e);
		}
		return false;
	}

	@Override
	public final void handleSuccess() {
		// 注册成功即登录
		UserService.getInstance(this.context).onUserChanged(this.response);
	}
}
