/*
 * Single shared client that is also the RequestListener for every request it sends. SDK callbacks
 * are therefore posted to the main looper before they touch listeners or screens. getInstance
 * rebinds context and activity on every call, and peek lets WeiboLoginActivity reach the same
 * instance to resume one stored share after login. errorCode is reset for each attempt and set
 * before ShareErrorRunnable is posted, so that runnable can read the cause.
 */
package com.elnenia.ui.share;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;
import com.elnenia.base.cache.UrlMapper;
import com.elnenia.base.log.Logger;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.share.sina.WeiboLoginActivity;
import com.elnenia.ui.share.sina.WeiboStatusClient;
import com.elnenia.ui.share.sina.WeiboTokenStore;

import org.json.JSONObject;

import java.io.IOException;

/**
 * 新浪微博分享。没有保存的 token 时先记下内容并打开 WeiboLoginActivity，授权后补发。有图片时：
 * 网址（含 "{…}" 资源键）发 upload_url_text，本地文件发 upload，否则只发文字。结果回到主线程：
 * 成功 ShareSuccessRunnable，失败记下 errorCode 后 ShareErrorRunnable。
 */
public final class WeiboShareClient implements RequestListener {

	private static final String TAG = WeiboShareClient.class.getSimpleName();

	private static WeiboShareClient instance;

	Context context;
	BaseActivity activity;
	ShareProgressListener progressListener;
	/** 新浪返回的错误码：21327 授权过期，20019 内容重复，20012 超过 140 字 */
	long errorCode;

	private String pendingText;
	private String pendingPicPath;
	private boolean sharePending;

	/**
	 * Request callbacks may arrive on a worker thread, so every result is posted through this
	 * main-looper handler.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	private WeiboShareClient() {
	}

	public static synchronized WeiboShareClient getInstance(Context context, BaseActivity activity) {
		if (instance == null) {
			instance = new WeiboShareClient();
		}
		instance.context = context;
		instance.activity = activity;
		return instance;
	}

	/**
	 * 已有的实例；尚未创建时为 null
	 */
	public static synchronized WeiboShareClient peek() {
		return instance;
	}

	public final void setProgressListener(ShareProgressListener listener) {
		this.progressListener = listener;
	}

	public final void share(String text, String picPath) {
		Oauth2AccessToken token = WeiboTokenStore.loadToken(context);
		// An empty token, for example when nothing has been saved, stores the share and opens
		// login instead of sending.
		if (TextUtils.isEmpty(token.getToken())) {
			pendingText = text;
			pendingPicPath = picPath;
			sharePending = true;
			startLogin();
			return;
		}
		if (progressListener != null) {
			progressListener.onStart();
		}
		// The code is reset here so a failure from an earlier attempt is not reported for this
		// one.
		errorCode = 0;
		WeiboStatusClient client = new WeiboStatusClient(token);
		if (TextUtils.isEmpty(picPath)) {
			client.updateStatus(text, null, null, this);
		} else if (picPath.startsWith("{")) {
			// A "{"-prefixed resource key is first mapped to an address through UrlMapper, with an
			// empty width, and then sent by address.
			client.uploadStatusWithUrl(text, UrlMapper.getInstance().mapUrlWithWidth(picPath, ""), null, null, this);
		} else if (picPath.startsWith("http://") || picPath.startsWith("https://")) {
			client.uploadStatusWithUrl(text, picPath, null, null, this);
		} else {
			// Any path that is neither a key nor an http or https address, such as
			// "/sdcard/a.jpg", is uploaded as a local file.
			client.uploadStatusWithPic(text, picPath, null, null, this);
		}
	}

	/**
	 * 授权成功后补发授权前记下的分享
	 */
	public final void sharePending() {
		if (sharePending) {
			// The flag is cleared before share runs, so if share again finds no token it sets the
			// flag anew for the next login.
			sharePending = false;
			share(pendingText, pendingPicPath);
		}
	}

	/**
	 * token 失效：清掉保存的 token，重新授权
	 */
	final void reauthorize() {
		// This clears the same preferences file that WeiboLoginActivity writes, so the next share
		// sees no token. Unlike share, it stores no pending content.
		context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_PRIVATE).edit().clear().commit();
		startLogin();
	}

	private void startLogin() {
		Intent intent = new Intent(context, WeiboLoginActivity.class);
		// Starting an activity from a context that is not an Activity needs
		// FLAG_ACTIVITY_NEW_TASK.
		if (!(context instanceof android.app.Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	@Override
	public void onComplete(String response) {
		handler.post(new ShareSuccessRunnable(this));
	}

	@Override
	public void onIOException(IOException e) {
		Logger.getLogger(TAG).warn(e.getMessage(), e);
		// An IO failure carries no server code, so errorCode stays 0 for the error runnable.
		errorCode = 0;
		postError(new WeiboException(e.toString()));
	}

	@Override
	public void onError(WeiboException e) {
		errorCode = readErrorCode(e.getMessage());
		postError(e);
	}

	private void postError(WeiboException e) {
		// Both runnables go to the same main looper in order, so onEnd always runs before
		// ShareErrorRunnable.
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (progressListener != null) {
					progressListener.onEnd();
				}
			}
		});
		handler.post(new ShareErrorRunnable(this, e));
	}

	/**
	 * 错误信息是新浪返回的 JSON，取其中的 error_code；不是 JSON 时为 0
	 */
	static long readErrorCode(String message) {
		// For example, {"error_code":20019} gives 20019, plain text such as "timeout" gives 0, and
		// JSON without the field also gives 0.
		if (message == null) {
			return 0;
		}
		try {
			return new JSONObject(message).optLong("error_code", 0);
		} catch (Exception e) {
			return 0;
		}
	}
}
