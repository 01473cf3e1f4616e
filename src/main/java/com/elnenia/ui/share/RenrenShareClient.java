/*
 * Single shared client for the Renren SDK. getInstance rebinds context and activity on every call,
 * so authorization and the progress dialog use the most recent caller, while peek reads the
 * instance without rebinding it. Both share overloads check the session first. Without a valid
 * session they store one pending share (text, image and textOnly) and start authorization, so a
 * later unauthorized share overwrites an earlier pending one. With a session, text goes straight
 * to publishStatus, and images are uploaded as a file or fetched first.
 */
package com.elnenia.ui.share;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.renren.api.connect.android.Renren;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.image.ImageLoader;

import java.io.File;

/**
 * 人人网分享。未授权时先记下要分享的内容，经 RenrenAuthListener 打开 RenrenLoginActivity 授权，
 * 授权结果由 RenrenAuthCallback 发给 ShareUiHandler，成功后补发。文字发状态（RenrenStatusCallback），
 * 图片先经 ImageLoader 下载到本地（ShareResultCallback）再上传照片（RenrenShareCallback）。
 */
public final class RenrenShareClient {

	private static final String API_KEY = "YOUR_RENREN_API_KEY";
	private static final String SECRET = "YOUR_RENREN_SECRET";
	private static final String APP_ID = "YOUR_RENREN_APP_ID";

	/**
	 * getInstance and peek read and write this field under the class lock.
	 */
	private static RenrenShareClient instance;

	/** 授权页面的页面事件监听，RenrenLoginActivity 把 WebView 的页面地址交给它 */
	static com.renren.api.connect.android.view.n pendingLoginListener;

	/**
	 * The no-argument Handler binds to the looper of the thread that first calls getInstance.
	 */
	final Handler handler = new ShareUiHandler(this);
	Context context;
	BaseActivity activity;
	ProgressListener progressListener;
	private final Renren renren;

	/** 授权后是否补发 */
	boolean shareAfterLogin;
	boolean textOnly;
	String pendingText;
	String pendingImageUrl;

	/** 授权结果：登录页（LoginFinishListener）和绑定设置 */
	LoginResultListener loginCallback;
	LoginResultListener bindCallback;

	private RenrenShareClient(Context context) {
		this.context = context;
		// The SDK object is built once with the first context and is not rebuilt when getInstance
		// swaps the context.
		this.renren = new Renren(API_KEY, SECRET, APP_ID, context);
	}

	/**
	 * context 和 activity 每次都换成最新的调用方
	 */
	public static synchronized RenrenShareClient getInstance(Context context, BaseActivity activity) {
		if (instance == null) {
			instance = new RenrenShareClient(context);
		}
		instance.context = context;
		instance.activity = activity;
		return instance;
	}

	/**
	 * 已有的实例，不替换其 context 和 activity；尚未创建时为 null
	 */
	static synchronized RenrenShareClient peek() {
		return instance;
	}

	public final void setProgressListener(ProgressListener listener) {
		this.progressListener = listener;
	}

	/**
	 * Passing false also drops the stored text and image, while true leaves them as they are.
	 */
	final void setPendingShare(boolean pending) {
		this.shareAfterLogin = pending;
		if (!pending) {
			pendingText = null;
			pendingImageUrl = null;
		}
	}

	/**
	 * 分享文字
	 */
	public final void share(String text) {
		if (!renren.isSessionKeyValid()) {
			textOnly = true;
			pendingText = text;
			// The image is cleared so that an earlier image share does not leave its address
			// behind for a text-only share.
			pendingImageUrl = null;
			setPendingShare(true);
			authorize();
			return;
		}
		if (progressListener != null) {
			progressListener.onShow();
		}
		renren.publishStatus(text, new RenrenStatusCallback(this, context));
	}

	/**
	 * 分享文字和图片；image 为本地文件时直接上传，否则先下载
	 */
	public final void share(String text, String image) {
		if (!renren.isSessionKeyValid()) {
			textOnly = false;
			pendingText = text;
			pendingImageUrl = image;
			setPendingShare(true);
			authorize();
			return;
		}
		// A null or empty image gives no file, so it follows the download branch together with any
		// address or missing path.
		File file = TextUtils.isEmpty(image) ? null : new File(image);
		if (file != null && file.exists()) {
			if (progressListener != null) {
				progressListener.onShow();
			}
			renren.uploadPhoto(file, text, new RenrenShareCallback(this));
		} else {
			// This branch uses the activity's own dialog rather than progressListener, so it needs
			// the activity from getInstance.
			activity.showProgress("", "正在发送");
			ImageLoader.getInstance().loadImage(image, new ShareResultCallback(this, text));
		}
	}

	private void authorize() {
		// Authorization opens from whichever activity the latest getInstance call supplied.
		renren.authorize(activity, new RenrenAuthListener(this), new RenrenAuthCallback(this));
	}
}
