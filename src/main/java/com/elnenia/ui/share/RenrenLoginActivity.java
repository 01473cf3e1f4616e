/*
 * Shows the Renren authorization page named by the "url" extra and passes every address the
 * WebView meets to RenrenShareClient.pendingLoginListener. While the activity lives, it registers
 * a LoginFinishListener as the shared client's loginCallback and removes it again in onDestroy.
 * Addresses the listener accepts are never loaded, and all others load inside this same WebView
 * with a progress dialog.
 */
package com.elnenia.ui.share;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elnenia.R;
import com.elnenia.ui.activity.BaseActivity;

/**
 * 人人网授权页。页面地址交给 RenrenShareClient.pendingLoginListener，授权成功后由
 * LoginFinishListener 关闭本页。
 */
public class RenrenLoginActivity extends BaseActivity {

	private WebView webView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_renren_login);

		findViewById(R.id.btn_renren_login_close).setOnClickListener(new RenrenLoginCloseListener(this));

		// peek is used so this screen does not replace the client's context and activity. If no
		// client exists yet, no finish callback is registered.
		RenrenShareClient client = RenrenShareClient.peek();
		if (client != null) {
			client.loginCallback = new LoginFinishListener(this);
		}

		webView = (WebView) findViewById(R.id.wv_renren_login_webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new RenrenLoginWebViewClient(this));
		webView.loadUrl(getIntent().getStringExtra("url"));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		RenrenShareClient client = RenrenShareClient.peek();
		// Only a LoginFinishListener is cleared, so a callback of another type set on the client
		// stays in place.
		if (client != null && client.loginCallback instanceof LoginFinishListener) {
			client.loginCallback = null;
		}
	}

	/**
	 * 授权页的地址交给 SDK 判断是否已完成授权
	 */
	final boolean handleUrl(String url) {
		// With no listener set, this returns false and every page loads normally.
		return RenrenShareClient.pendingLoginListener != null && RenrenShareClient.pendingLoginListener.a(url);
	}

	static final class RenrenLoginWebViewClient extends WebViewClient {
		final RenrenLoginActivity activity;

		RenrenLoginWebViewClient(RenrenLoginActivity activity) {
			this.activity = activity;
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (activity.handleUrl(url)) {
				return true;
			}
			// Addresses the listener does not accept load in this WebView instead of going to an
			// outside browser.
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// An accepted address stops loading at once and shows no progress dialog.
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

	static final class RenrenLoginCloseListener implements android.view.View.OnClickListener {
		final RenrenLoginActivity activity;

		RenrenLoginCloseListener(RenrenLoginActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(android.view.View v) {
			activity.finish();
		}
	}
}
