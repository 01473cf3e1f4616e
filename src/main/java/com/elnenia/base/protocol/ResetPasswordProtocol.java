/*
 * Resets a password by POSTing mobileNumber, the new password and the verification code as JSON to
 * user/password/reset. Success is the boolean in items[0], read as in the other flag requests.
 * handleSuccess does nothing.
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
 * 用验证码重置密码
 */
public final class ResetPasswordProtocol extends ProtocolHandlerBase {
	/**
	 * Starts false and changes only when items[0] is read, so every failure path on a new instance
	 * returns false.
	 */
	private boolean done = false;

	public ResetPasswordProtocol(Context context, ApiConfig callback) {
		super(context, callback);
	}

	/**
	 * 重置密码
	 */
	public final void request(String phone, String newPassword, String code) {
		this.path = "user/password/reset";
		HttpRequest request = new HttpRequest(this.baseUrl + this.path);
		request.setMethod(HttpMethod.POST);
		JSONObject body = new JSONObject();
		try {
			body.put("mobileNumber", phone);
			body.put("password", newPassword);
			body.put("code", code);
		} catch (Exception e) {
			Logger.getLogger("ResetPasswordProtocol").error(e.getMessage(), e);
		}
		// Even if a put failed and was logged, the body is sent with whichever fields were added.
		request.setBody(body.toString());
		setRequest(request);
		this.state = 76;// 自定义状态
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
			Logger.getLogger("ResetPasswordProtocol").error("接收到的数据包:<" + this.responseBody + ">", e);
		}
		return this.done;
	}

	@Override
	public final void handleSuccess() {
	}
}
