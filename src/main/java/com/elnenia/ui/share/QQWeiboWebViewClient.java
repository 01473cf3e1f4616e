/*
 * Drives the QQ Weibo authorization page inside QQWeiboLoginActivity's WebView. Links load in
 * place, and a progress dialog shows when a page starts and is hidden on finish, SSL error or
 * redirect. A URL containing checkType=verifycode ends the login.
 */
package com.elnenia.ui.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class QQWeiboWebViewClient extends WebViewClient {
	final QQWeiboLoginActivity activity;

	QQWeiboWebViewClient(QQWeiboLoginActivity activity) {
		this.activity = activity;
	}

	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		activity.dismissProgress();
		return true;
	}

	public final void onPageStarted(WebView view, String url, Bitmap bitmap) {
		Log.i("OAuthV1AuthorizeWebView", "WebView onPageStarted...");
		Log.i("OAuthV1AuthorizeWebView", "URL = " + url);
		if (!activity.isProgressShowing()) {
			activity.showProgress("", "正在加载");
		}
		if (url.indexOf("checkType=verifycode") != -1) {
			// The six characters after "v=" are the verifier code
			int codeStart = url.indexOf("checkType=verifycode&v=") + 23;
			String verifier = url.substring(codeStart, codeStart + 6);
			activity.oauth.i(verifier);

			Intent i = new Intent();
			i.putExtra("oauth", activity.oauth);
			i.putExtra("returnUrl", url);
			// Result code 1 hands the caller the oauth, after i(verifier), and the URL that
			// triggered this.
			activity.setResult(1, i);
			view.destroyDrawingCache();
			view.destroy();
			activity.finish();
		}
		super.onPageStarted(view, url, bitmap);
	}

	public final void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		super.onReceivedSslError(view, handler, error);
		activity.dismissProgress();
	}

	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.dismissProgress();
	}
}
