package com.elnenia.base.http;

import com.elnenia.base.protocol.ProtocolHandlerBase;

/**
 * 接口请求回调，在UI线程中调用：请求开始时调用onRequestStart，
 * 返回数据解析(handleResponse)之后调用onResponse
 */
public interface ApiConfig {

	/**
	 * 开始请求数据
	 * 
	 * @param protocol 请求对象
	 */
	void onRequestStart(ProtocolHandlerBase protocol);

	/**
	 * 请求返回（成功或失败），通过getState、isRequestOk、isResultOk判断
	 * 
	 * @param protocol 请求对象
	 */
	void onResponse(ProtocolHandlerBase protocol);
}
