/*
 * Sends a POST to the logout path and, once the shared base class has parsed the reply, marks the
 * user logged out locally only when the reply's items array starts with true. requestLogout builds
 * and queues the request. handleResponse in the base class then calls parseSuccess, and calls
 * handleSuccess only if parseSuccess returns true.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.log.Logger;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.data.cache.UserService;

import org.json.JSONArray;

/**
 * 用户登出
 */
public final class LogoutProtocol extends ProtocolHandlerBase {

	public LogoutProtocol(Context context, ApiConfig callback) {
		super(context, callback);
	}
	
	/**
	 * 请求注销用户
	 */
	public final void requestLogout() {
		this.path = "user/logout";
		String url = this.baseUrl + path;
		HttpRequest request = new HttpRequest(url);
		request.setMethod(HttpMethod.POST);
		setRequest(request);
		// setRequest must run before register, because handleResponse does nothing while
		// request is null.
		this.state = 75;// 自定义状态
		register();
	}

	@Override
	public final boolean parseSuccess() {
		// 获取返回结果中的内容
		final int SUCCESS_INDEX = 0;// 设置为数组中第0个元素
		boolean actionSuccess = false;
		try {
			// Only result code 0 is accepted here. Code 1, which isResultOk also treats as OK,
			// goes to the debug log and yields false.
			if (this.resultCode == 0) {
				// 结果正确，应该包含“items”内容
				if (this.responseJson.isNull("items") == false) {
					final JSONArray itemArray = this.responseJson
							.getJSONArray("items");
					// Example: items [true] gives true and leads to logoutLocal, while [], [null]
					// or [false] leave false. getBoolean also accepts the strings "true" and
					// "false" and throws on other values, and the catch below logs that.
					if (itemArray != null && itemArray.length() > 0
							&& itemArray.isNull(SUCCESS_INDEX) == false) {
						actionSuccess = itemArray.getBoolean(SUCCESS_INDEX);
					}
				}
			} else {
				Logger.getLogger("LogoutProtocolHandler").debug(
						"数据包:<" + this.responseBody + ">");
			}
		} catch (final Exception e) {
			Logger.getLogger("LogoutProtocolHandler").error(
					"接收到的数据包:<" + this.responseBody + ">", e);
		}

		return actionSuccess;
	}

	@Override
	public final void handleSuccess() {
		// 设置本地已经注销
		UserService.getInstance(this.context).logoutLocal();
	}

}
