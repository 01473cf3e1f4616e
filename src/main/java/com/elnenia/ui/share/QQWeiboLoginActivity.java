/*
 * Opens the authorization page for the oauth received from QQShareActivity, putting its token in
 * the page address.
 */
package com.elnenia.ui.share;

import android.os.Bundle;
import android.webkit.WebView;

import com.tencent.weibo.e.b_2;
import com.elnenia.R;
import com.elnenia.ui.activity.BaseActivity;

/**
 * 腾讯微博 OAuth1 授权页（OAuthV1AuthorizeWebView）。QQWeiboWebViewClient 在页面地址中找到
 * verifier 后以结果 1 带回 "oauth" 和 "returnUrl"。关闭按钮只关闭本页，取消按钮同时记下
 * QQShareActivity.authStatus = 100。
 */
public class QQWeiboLoginActivity extends BaseActivity {

	b_2 oauth;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qq_login);

		// This is null when the caller passed no "oauth" extra.
		oauth = (b_2) getIntent().getSerializableExtra("oauth");

		findViewById(R.id.btn_qq_login_close).setOnClickListener(new QQWeiboLoginCloseListener(this));
		findViewById(R.id.btn_qq_login_cancel).setOnClickListener(new OAuthCancelListener(this));

		WebView webView = (WebView) findViewById(R.id.wv_qq_login_webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new QQWeiboWebViewClient(this));
		// With no oauth, the page loads with an empty token parameter.
		webView.loadUrl("https://open.t.qq.com/cgi-bin/authorize?oauth_token=" + (oauth == null ? "" : oauth.token));
	}
}
