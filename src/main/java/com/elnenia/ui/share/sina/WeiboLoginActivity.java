/*
 * Runs the token-in-redirect sign-in inside a WebView. Every address the page starts or navigates
 * to passes through handleUrl, which ignores anything that does not begin with REDIRECT_URL. For
 * the redirect it stores the token and expiry, finishes, and asks the existing WeiboShareClient to
 * resend its stored share. Once handleUrl returns true, the redirect page itself is never loaded.
 */
package com.elnenia.ui.share.sina;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elnenia.R;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.share.WeiboShareClient;

/**
 * 新浪微博 OAuth2 授权页。回调地址带回 access_token 和 expires_in，存入 WeiboTokenStore 读取的
 * "com_weibo_sdk_android"（token、expiresTime），然后补发授权前的分享并关闭。
 */
public class WeiboLoginActivity extends BaseActivity {

	static final String APP_KEY = "YOUR_SINA_APP_KEY";
	static final String REDIRECT_URL = "http://app.example/sina/callback";

	private WebView webView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sina_login);

		findViewById(R.id.btn_sina_login_close).setOnClickListener(new WeiboCloseClickListener(this));

		webView = (WebView) findViewById(R.id.wv_sina_login_webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WeiboLoginWebViewClient(this));
		webView.loadUrl("https://api.weibo.com/oauth2/authorize?client_id=" + APP_KEY
				+ "&response_type=token&display=mobile&redirect_uri=" + Uri.encode(REDIRECT_URL));
	}

	/**
	 * @return 是否回调地址（授权已结束）
	 */
	final boolean handleUrl(String url) {
		if (url == null || !url.startsWith(REDIRECT_URL)) {
			return false;
		}
		// The token comes back in the fragment, and turning '#' into '?' lets getQueryParameter
		// read it. For example, "…callback#access_token=abc&expires_in=3600" becomes
		// "…callback?access_token=abc&expires_in=3600".
		Uri uri = Uri.parse(url.replace('#', '?'));
		String token = uri.getQueryParameter("access_token");
		// A redirect without a token, such as when the user refuses, finishes with a failure
		// toast, and any stored share stays unsent.
		if (token == null) {
			ToastUtil.show(this, "授权失败");
			finish();
			return true;
		}
		long expiresIn = 0;
		// A missing or non-numeric expires_in becomes 0, so the stored expiry equals the current
		// time.
		try {
			expiresIn = Long.parseLong(uri.getQueryParameter("expires_in"));
		} catch (Exception e) {
			expiresIn = 0;
		}
		// The expiry is stored in milliseconds, so expires_in 3600 gives now plus 3,600,000.
		// commit writes before sharePending runs, so the resend can find the new token.
		getSharedPreferences("com_weibo_sdk_android", Context.MODE_PRIVATE).edit()
				.putString("token", token)
				.putLong("expiresTime", System.currentTimeMillis() + expiresIn * 1000)
				.commit();
		ToastUtil.show(this, "授权成功");
		finish();
		// peek neither creates a client nor rebinds its context. It returns null when no share has
		// started.
		WeiboShareClient client = WeiboShareClient.peek();
		if (client != null) {
			client.sharePending();
		}
		return true;
	}

	static final class WeiboLoginWebViewClient extends WebViewClient {
		final WeiboLoginActivity activity;

		WeiboLoginWebViewClient(WeiboLoginActivity activity) {
			this.activity = activity;
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (!activity.handleUrl(url)) {
				// Addresses other than the redirect keep loading in this WebView, and true is
				// returned either way.
				view.loadUrl(url);
			}
			return true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// The redirect is stopped as it starts, with no progress dialog.
			if (activity.handleUrl(url)) {
				view.stopLoading();
				return;
			}
			super.onPageStarted(view, url, favicon);
			activity.showProgress("", "正在加载");
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			activity.dismissProgress();
		}
	}
}
