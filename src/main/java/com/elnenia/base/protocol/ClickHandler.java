/*
 * Fetches the server configuration with a GET and pushes it into AppConfig. parseSuccess builds a
 * ServerConfig from items[0] and keeps it in a field. handleSuccess then passes that same object
 * to AppConfig.applyServerConfig, so it relies on parseSuccess having filled the field on this
 * instance.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.log.Logger;
import com.elnenia.data.cache.AppConfig;
import com.elnenia.data.model.ServerConfig;

import org.json.JSONArray;

/**
 * 获取服务器配置（接口根路径、服务器地址、心跳间隔）
 */
public final class ClickHandler extends ProtocolHandlerBase {
	private ServerConfig serverConfig = null;

	public ClickHandler(Context context, ApiConfig callback) {
		super(context, callback);
	}

	public final void request() {
		this.path = "server/config";
		HttpRequest request = new HttpRequest(this.baseUrl + this.path);
		request.setMethod(HttpMethod.GET);
		setRequest(request);
		this.state = 2;// 自定义状态
		this.dataStore.submitRequest(this);
	}

	@Override
	public final boolean parseSuccess() {
		try {
			if (this.resultCode == 0 && !this.responseJson.isNull("items")) {
				JSONArray items = this.responseJson.getJSONArray("items");
				if (items != null && items.length() > 0) {
					// Success requires fromJson to return an object; a null result, missing items
					// or any exception makes parseSuccess return false.
					this.serverConfig = ServerConfig.fromJson(items.getJSONObject(0));
					return this.serverConfig != null;
				}
			}
		} catch (Exception e) {
			Logger.getLogger("ClickHandler").error("接收到的数据包:<" + this.responseBody + ">", e);
		}
		return false;
	}

	@Override
	public final void handleSuccess() {
		AppConfig.getInstance(this.context).applyServerConfig(this.serverConfig);
	}
}
