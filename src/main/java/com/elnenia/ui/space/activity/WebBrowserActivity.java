package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.elnenia.R;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.image.TitleBarHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 内置浏览器: activity_extra is the address, activity_extra2 the title. Links open inside the page;
 * tel: links are left to the system.
 */
public class WebBrowserActivity extends BaseActivity {
	static final String TAG = WebBrowserActivity.class.getSimpleName();

	/** Headers sent with every page this browser loads. */
	Map<String, String> headers = new HashMap<String, String>();
	private WebView webView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_browser_activity);

		Intent intent = getIntent();
		String url = intent.getStringExtra("activity_extra");
		String title = intent.getStringExtra("activity_extra2");

		ImageView closeView = (ImageView) View.inflate(this, R.layout.web_browser_close, null);
		closeView.setOnClickListener(new BrowserCloseListener(this));
		TitleBarHelper.setup(this, title == null ? "" : title, View.VISIBLE, closeView);

		webView = (WebView) findViewById(R.id.browser_web_view);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);
		webView.setWebViewClient(new BrowserWebViewClient(this));

		if (!TextUtils.isEmpty(url)) {
			webView.loadUrl(url, headers);
		}
	}

	@Override
	public void onBackPressed() {
		// Back steps through the page history first.
		if (webView != null && webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}
}
