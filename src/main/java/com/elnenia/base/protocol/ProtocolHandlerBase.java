/*
 * Base for one API call per instance. A subclass sets path, builds an HttpRequest, stores it with
 * setRequest and queues itself with register. When handleResponse is later called, it parses the
 * response body into a JSON object and a ProtocolResult and fills resultCode and resultMessage.
 * For code 337 it refreshes login state instead of calling the subclass. For any other code it
 * calls parseSuccess and then, only on true, handleSuccess. The cancelled flag and state 3 make
 * handleResponse a no-op.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.R;
import com.elnenia.base.log.Logger;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.task.ProtocolObserver;
import com.elnenia.data.cache.AccountManager;
import com.elnenia.data.cache.AppConfig;
import com.elnenia.data.cache.ClearCacheListener;
import com.elnenia.data.cache.UpdateManager;
import com.elnenia.data.cache.UserService;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public abstract class ProtocolHandlerBase implements ApiConfig,
		ProtocolObserver {

	/**
	 * Read once in the constructor. Subclasses append path to it directly with no separator, so
	 * the URL is baseUrl followed by path.
	 */
	protected String baseUrl = "";// 接口基础地址
	protected String path = "";// 接口路径
	protected Context context = null;
	protected ApiConfig callback = null; // 回调接口
	protected HttpRequest request = null;// 接口请求对象
	protected UpdateManager dataStore = null;
	protected JSONObject responseJson;// 返回的JSON对象
	protected String responseBody;
	protected boolean cancelled = false;// 任务取消标识
	protected int priority; // 优先级
	protected int state;// 处理任务的状态
	protected int resultCode = 0;// 返回状态码
	protected String resultMessage;// 错误信息
	protected ProtocolResult parsedResult;

	/**
	 * 构造方法
	 * 
	 * @param context 上下文对象
	 * @param callback 回调接口
	 */
	public ProtocolHandlerBase(Context context, ApiConfig callback) {
		this.context = context;
		this.callback = callback;
		// Stays -1 until setPriority is called.
		this.priority = -1;
		this.dataStore = UpdateManager.getInstance(this.context);
		// 获取基础Url地址
		this.baseUrl = AppConfig.getInstance(this.context).getRestRootPath();
	}

	/**
	 * 需要发送的请求对象
	 */
	public final HttpRequest getRequest() {
		return this.request;
	}

	public final void setRequest(final HttpRequest request) {
		this.request = request;
	}

	/**
	 * 获取回调接口
	 * 
	 * @return 回调接口
	 */
	public final ApiConfig getCallback() {
		return this.callback;
	}

	/**
	 * 是否支持自动重试
	 * 
	 * @return true（支持）；false（不支持）
	 */
	public boolean supportsRetry() {
		return false;
	}

	public long getCacheDuration() {
		return 0;
	}

	/**
	 * 获取当前处理之间的状态
	 */
	public final int getState() {
		return this.state;
	}

	/**
	 * 将当前的状态设置为错误
	 * 
	 * @param transportCode 未使用
	 */
	public final void setStateToError(int transportCode) {
		// State 3 makes handleResponse return at once, so nothing is parsed or handled after an
		// error.
		state = 3;
	}

	/**
	 * 获取是否已经取消
	 * 
	 * @return 取消结果
	 */
	public final boolean isCancelled() {
		return cancelled;
	}

	/**
	 * 设置协议的优先级
	 * 
	 * @param pr 优先级
	 */
	public final void setPriority(int pr) {
		priority = pr;
	}

	/**
	 * 获取上下文对象
	 * 
	 * @return 上下文对象
	 */
	public final Context getContext() {
		return context;
	}

	/**
	 * 查看请求是否成功
	 * 
	 * @return If the network request was successful will return {@code TRUE}
	 */
	public final boolean isRequestOk() {
		// True only when a request is set and it reports zero retries. A null request counts as
		// not OK.
		return this.request != null && this.request.getRetryCount() == 0;
	}

	/**
	 * 获取返回结果码
	 * 
	 * @return 返回结果码
	 */
	public final int getResultCode() {
		return this.resultCode;
	}

	public final void setResultCode(final int resultCode) {
		this.resultCode = resultCode;
	}

	/**
	 * 请求是否处理成功
	 * 
	 * @return If the RESULT was successful will return {@code TRUE}
	 */
	public final boolean isResultOk() {
		// Both 0 and 1 count as OK. For example, code 1 gives true here even though
		// LogoutProtocol.parseSuccess requires 0.
		return this.resultCode == 0
				|| this.resultCode == 1;
	}

	/**
	 * 获取返回错误信息
	 * 
	 * @return 错误信息
	 */
	public final String getResultMessage() {
		return this.resultMessage;
	}

	public final void register() {
		// Queues this handler on the UpdateManager fetched in the constructor. run does the same,
		// so running the handler as a task only requeues it.
		this.dataStore.submitRequest(this);
	}

	@Override
	public final void run() {
		register();
	}

	@Override
	public final boolean matches(final Object target) {
		// Compares identity, so two handlers for the same path never match each other.
		return this == target;
	}

	@Override
	public final void onRequestStart(final ProtocolHandlerBase job) {
	}

	@Override
	public final void onResponse(final ProtocolHandlerBase job) {
	}

	/**
	 * 解析HTTP请求返回的信息
	 */
	public final void handleResponse() {
		// Skipped when no request was set, after detachCallback cancelled the handler, or after
		// setStateToError.
		if (this.request == null || this.cancelled || this.state == 3) {
			return;
		}

		// The body text comes from the request's getCookie value.
		this.responseBody = this.request.getCookie();
		try {
			// 输出接收到的数据包
			Logger.getLogger("ProtocolHandlerBase").debug(
					"url:<" + this.request.getUrl() + ">" + "数据包:<"
							+ this.responseBody + ">");

			// 解析JSON数据到ProtocolResult
			this.responseJson = (JSONObject) new JSONTokener(
					this.responseBody).nextValue();
			// The cast above throws when the body is not a JSON object, for example a top-level
			// array. That case and any parse error end with resultCode 100 through the catch
			// blocks.
			this.parsedResult = ProtocolResult.parse(this.responseJson);
			this.resultCode = this.parsedResult.getCode();
			this.resultMessage = this.parsedResult.getMessage();
			// 处理token过期
			if (this.resultCode == 337) {
				// Code 337 skips parseSuccess and handleSuccess entirely. If needsLogin is true,
				// the stored account name and password are sent to login again. Otherwise the
				// token is cleared and the login flag is set to false.
				if (AccountManager.getInstance(this.context).needsLogin()) {
					this.resultMessage = this.context
							.getString(R.string.login_expired);
					Logger.getLogger("ProtocolHandlerBase").debug(
							"token失效，自动注册用户开始自动登录。<" + responseBody + ">");
					// 自动注册的用户自动重新登录(再调一次"登录接口")
					UserService.getInstance(this.context).login(
							AccountManager.getInstance(this.context)
									.getAccountName(),
							AccountManager.getInstance(this.context)
									.getAccountPassword(), "auto",
							new ClearCacheListener());
				} else {
					Logger.getLogger("ProtocolHandlerBase").debug(
							"token失效，非游客置位成“未登录”。<" + responseBody + ">");
					// 非游客：清除token并置为未登录
					AccountManager.getInstance(this.context).clearAccessToken();
					AccountManager.getInstance(this.context).setLoginSuccess(false);
				}

			} else {
				// This runs inside the try, so an exception thrown by a subclass's parseSuccess or
				// handleSuccess also sets resultCode to 100.
				if (this.parseSuccess()) {
					this.handleSuccess();
				}
			}
		} catch (JSONException ex) {
			// 100 overwrites whatever code ProtocolResult had already set.
			this.resultCode = 100;
		} catch (final Exception ex) {
			this.resultCode = 100;
		}
	}

	/**
	 * 解析结果
	 * 
	 * @return If data was successfully extracted will return {@code TRUE}
	 */
	public abstract boolean parseSuccess();

	/**
	 * 处理HTTP返回的数据
	 */
	public abstract void handleSuccess();

	/**
	 * 取消回调（回调设置为空）
	 * 
	 * @param target 要取消的回调
	 */
	public final void detachCallback(final ApiConfig target) {
		// Compares references, so only the exact callback held by this handler detaches it.
		// Detaching also marks the handler cancelled, so a later handleResponse returns early.
		if (this.callback == target) {
			this.cancelled = true;
			this.callback = null;
		}
	}

	/**
	 * 获取描述
	 */
	public String getDescription() {
		return "";
	}
}
