/*
 * Builds a GET for dict/timestamp, tags it with custom state 4 and submits it to the inherited
 * data store. parseSuccess reads nothing from the reply and succeeds only when the result code is
 * 0. handleSuccess therefore has no work to do.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;

/**
 * 检查字典更新（空间类别、城市、明星职业），成功后由DictUpdateCallback同步各字典
 */
public final class DictUpdateProtocol extends ProtocolHandlerBase {

	public DictUpdateProtocol(Context context, ApiConfig callback) {
		super(context, callback);
	}

	public final void request() {
		this.path = "dict/timestamp";
		HttpRequest request = new HttpRequest(this.baseUrl + this.path);
		request.setMethod(HttpMethod.GET);
		setRequest(request);
		this.state = 4;// 自定义状态
		this.dataStore.submitRequest(this);
	}

	@Override
	public final boolean parseSuccess() {
		return this.resultCode == 0;
	}

	@Override
	public final void handleSuccess() {
	}
}
