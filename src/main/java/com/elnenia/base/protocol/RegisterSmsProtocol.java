/*
 * Builds a POST that asks the server to send an SMS code to a mobile number and queues it through
 * the base class. parseSuccess always returns false, so handleResponse never calls handleSuccess
 * for this handler.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;

import org.json.JSONObject;

public final class RegisterSmsProtocol extends ProtocolHandlerBase {

	public RegisterSmsProtocol(Context context, ApiConfig callback) {
		super(context, callback);
	}
	
	/**
	 * 请求验证码
	 * @param mobile 手机号码
	 */
	public final void requestSmsCode(final String mobile){
		this.path = "user/register/mobile/send_sms";
		String url = this.baseUrl + this.path;
				
		HttpRequest request = new HttpRequest(url);
		request.setMethod(HttpMethod.POST);
		// 号码经过JSON转义后写入请求体
		request.setBody(String.format("{\"mobileNumber\":%s}", JSONObject.quote(mobile)));
		this.setRequest(request);
		this.state = 71;// 自定义状态
		this.register();
	}

	@Override
	public final boolean parseSuccess() {
		return false;
	}

	@Override
	public final void handleSuccess() {
		
	}

}
