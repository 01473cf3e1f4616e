/*
 * Updates the user's own profile by sending a PUT with the caller's JSON string, unchanged, to
 * user/own/info. The caller's access token goes in the X-Access-Token header. parseSuccess reports
 * the boolean in items[0], and handleSuccess does nothing.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.log.Logger;

import org.json.JSONArray;

/**
 * 修改用户资料（param为资料字段的JSON）
 */
public final class ModifyProfileProtocol extends ProtocolHandlerBase {
	private boolean done = false;

	public ModifyProfileProtocol(Context context, ApiConfig callback) {
		super(context, callback);
	}

	/**
	 * 修改资料
	 */
	public final void request(String param, String accessToken) {
		this.path = "user/own/info";
		HttpRequest request = new HttpRequest(this.baseUrl + this.path);
		request.setMethod(HttpMethod.PUT);
		// 使用调用方给出的token
		request.addHeader("X-Access-Token", accessToken);
		// param is neither checked nor wrapped here; it must already be the JSON text the endpoint
		// expects.
		request.setBody(param);
		setRequest(request);
		this.state = 79;// 自定义状态
		this.dataStore.submitRequest(this);
	}

	@Override
	public final boolean parseSuccess() {
		try {
			if (this.resultCode == 0 && !this.responseJson.isNull("items")) {
				JSONArray items = this.responseJson.getJSONArray("items");
				if (items != null && items.length() > 0) {
					// A code 0 reply without a readable boolean in items[0] still returns false.
					this.done = items.getBoolean(0);
				}
			}
		} catch (Exception e) {
			Logger.getLogger("ModifyProfileProtocol").error("接收到的数据包:<" + this.responseBody + ">", e);
		}
		return this.done;
	}

	@Override
	public final void handleSuccess() {
	}
}
